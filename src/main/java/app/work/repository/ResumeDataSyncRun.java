package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ChatRequestsRepository.runSync.
public final class ResumeDataSyncRun extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final ChatRequestsRepository coordinator;

    public ResumeDataSyncRun(ChatRequestsRepository coordinator, Continuation completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, marking a resume of runSync. The saved step number in the low
        // bits stays.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = coordinator.runSync(null, null, null, null, false, null, this);
        // Boxing the suspension marker would hide it from the caller, so it passes through bare.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
