package app.work.repository;

import app.session.SessionSnapshot;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ObjectSyncService.upload.
public final class ResumeObjectSyncUpload extends ContinuationImpl {
    // Saved stack frame field.
    public ObjectSyncService delegate;
    public SessionSnapshot request;
    public Object result;
    public int label;
    public final ObjectSyncService service;

    public ResumeObjectSyncUpload(ObjectSyncService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, which marks this call as a resume of upload. The step number
        // held in the lower bits must survive.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = service.upload(null, this);
        // Wrapping the marker in Result would hide the suspension from the caller, so it is
        // returned bare.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
