package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции WalletRepository.run.
public final class ResumeSchedulerRun extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final WalletRepository scheduler;

    public ResumeSchedulerRun(WalletRepository scheduler, Continuation completion) {
        super(completion);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume of run. OR keeps the saved step in the low bits.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = scheduler.run(null, this);
        // The marker is returned unwrapped. Boxing it would hide the suspension from the caller.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
