package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции CuratorRepository.uploadBatch.
public final class ResumeImageBatch extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final CuratorRepository uploader;

    public ResumeImageBatch(CuratorRepository uploader, Continuation completion) {
        super(completion);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume of uploadBatch. OR leaves the stored step bits intact.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = uploader.uploadBatch(null, null, null, this);
        // The suspension marker is returned unwrapped so the caller suspends too.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
