package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции WalletF3Repository.configure.
public final class ResumeSchedulerConfig extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final WalletF3Repository progressReporter;

    public ResumeSchedulerConfig(WalletF3Repository progressReporter, Continuation completion) {
        super(completion);
        this.progressReporter = progressReporter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, marking a resume of configure. The step number in the low bits
        // must survive.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = progressReporter.configure(null, null, null, null, null, false, null, this);
        // Boxing the marker in Result would hide the suspension, so it passes through bare.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
