package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ChatRequestsRepository.finish.
public final class ResumeDataSyncFinish extends ContinuationImpl {
    // Saved stack frame field.
    public ChatRequestsRepository delegate;
    public Object result;
    public int label;
    public final ChatRequestsRepository coordinator;

    public ResumeDataSyncFinish(ChatRequestsRepository coordinator, Continuation completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, flagging a resume of finish. The stored step number in the low
        // bits must survive.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = coordinator.finish(null, this);
        // Boxing the suspension marker would hide it from the caller, so it goes back as is.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
