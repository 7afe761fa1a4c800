package worker.continuation;

import com.talvitor.work.data.workers.PhotoUploadWorker;

/**
 * Continuation for PhotoUploadWorker.b. It carries only the resumed result and the flags.
 */
public final class PhotoUploadStartContinuation extends v6.c_2 {
    public Object result;
    public int stateFlags;
    public final PhotoUploadWorker worker;

    public PhotoUploadStartContinuation(PhotoUploadWorker worker, t6.e_2 continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Sets the resume flag and re-enters the suspended worker method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of stateFlags stay unchanged.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.worker.b(this);
    }
}
