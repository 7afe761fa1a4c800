package worker.continuation;

import com.talvitor.work.data.workers.PhotoUploadWorker;

/**
 * Continuation for PhotoUploadWorker.doWork. It carries only the resumed result and the flags.
 */
public final class PhotoUploadStartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final PhotoUploadWorker worker;

    public PhotoUploadStartContinuation(PhotoUploadWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Sets the resume flag and re-enters the suspended worker method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of stateFlags stay unchanged.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
