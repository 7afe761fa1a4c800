package app.work.repository;

import app.session.SessionSnapshot;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ObjectSyncService.check.
public final class ResumeObjectSyncCheck extends ContinuationImpl {
    // Saved stack frame field.
    public ObjectSyncService delegate;
    public SessionSnapshot request;
    public Object result;
    public int label;
    public final ObjectSyncService objectService;

    public ResumeObjectSyncCheck(ObjectSyncService objectService, Continuation completion) {
        super(completion);
        this.objectService = objectService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, marking a resume of check. The step number held in the low
        // bits must survive the OR.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = objectService.check(null, null, this);
        // The suspension marker passes through unboxed so the caller suspends as well. Anything
        // else is wrapped in Result.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
