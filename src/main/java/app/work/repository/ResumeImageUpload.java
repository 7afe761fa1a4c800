package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции CuratorRepository.uploadImage.
public final class ResumeImageUpload extends ContinuationImpl {
    // Saved stack frame field.
    public CuratorRepository delegate;
    public Object result;
    public int label;
    public final CuratorRepository uploader;

    public ResumeImageUpload(CuratorRepository uploader, Continuation completion) {
        super(completion);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume of uploadImage. OR leaves the saved step number in the lower
        // bits untouched.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = uploader.uploadImage(null, this);
        // The suspension marker goes back bare so the caller suspends too.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
