package app.work.repository;

import app.session.SessionSnapshot;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ObjectSyncService.fetch.
public final class ResumeObjectSyncFetch extends ContinuationImpl {
    // Saved stack frame field.
    public ObjectSyncService delegate;
    public SessionSnapshot request;
    public Object cursor;
    public Object result;
    public int label;
    public final ObjectSyncService service;

    public ResumeObjectSyncFetch(ObjectSyncService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume of fetch. OR keeps the saved step number in the low
        // bits intact.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = service.fetch(null, this);
        // The marker passes through unboxed so the caller suspends as well. Finished values are
        // wrapped.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
