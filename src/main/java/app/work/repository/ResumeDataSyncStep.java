package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ChatRequestsRepository.runStep.
public final class ResumeDataSyncStep extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final ChatRequestsRepository coordinator;

    public ResumeDataSyncStep(ChatRequestsRepository coordinator, Continuation completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume of runStep. The low bits still hold the saved step.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = coordinator.runStep(null, null, null, null, this);
        // Only a finished value is boxed in Result. The suspension marker must stay bare for the
        // caller.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
