package app.work.repository;

import java.io.Serializable;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ChatRequestsRepository.runFull.
public final class ResumeDataSyncFull extends ContinuationImpl {
    // Saved stack frame field.
    public Object localData;
    /**
     * Intermediate data and results are fields, not locals, so each value outlives the suspension
     * points of runFull.
     */
    public Object remoteData;
    public Object pendingData;
    public Object syncData;
    public Object mergedData;
    public Object result;
    public Object firstResult;
    public Object secondResult;
    public Object thirdResult;
    public Serializable serializedState;
    public int label;
    public final ChatRequestsRepository service;

    public ResumeDataSyncFull(ChatRequestsRepository service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume. OR keeps the saved step number in the low bits.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = service.runFull(null, null, null, null, this);
        // The suspension marker passes through unboxed so the caller suspends as well.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
