/*
 * Resumes ObjectsRepository.upload, which takes only a continuation. Each resume keeps the
 * incoming value in result, flags label with its sign bit while keeping its lower bits, and calls
 * upload with this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ObjectsRepository this$0;

    public UploadContinuation(ObjectsRepository objectsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = objectsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objUpload = this.this$0.upload(this);
        // A suspension goes back unchanged; any other value passes through FrameResults.box.
        return objUpload == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpload : FrameResults.box(objUpload);
    }
}
