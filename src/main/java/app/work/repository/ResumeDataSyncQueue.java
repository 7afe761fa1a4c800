package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ChatRequestsRepository.enqueue.
public final class ResumeDataSyncQueue extends ContinuationImpl {
    // Saved stack frame field.
    public Object pendingResult;
    public Object result;
    public int label;
    public final ChatRequestsRepository coordinator;

    public ResumeDataSyncQueue(ChatRequestsRepository coordinator, Continuation completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, marking a resume of enqueue. The saved step in the lower bits
        // stays intact.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = coordinator.enqueue(null, null, null, this);
        // The suspension marker passes through unboxed so the caller suspends too.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
