package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ChatRequestsRepository.report.
public final class ResumeDataSyncReport extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final ChatRequestsRepository coordinator;

    public ResumeDataSyncReport(ChatRequestsRepository coordinator, Continuation completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume of report. The low bits keep the stored step number
        // intact.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = coordinator.report(null, null, this);
        // Only a finished value is boxed in Result. The marker must reach the caller unwrapped.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
