/*
 * Saved state for PhotoUploadWorker.uploadPending across suspensions: the current id and URL, a
 * pending value, an iterator and two int counters named index and count. invokeSuspend stores the
 * resumed value and re-enters uploadPending with this object.
 */
package worker.continuation;

import com.talvitor.work.data.workers.PhotoUploadWorker;

import java.util.Iterator;

public final class PhotoUploadLoopContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateFlags;
    public PhotoUploadWorker savedWorker;
    public String currentId;
    public String currentUrl;
    public Object pending;
    public Iterator photoIterator;
    public int index;
    public int count;
    public final PhotoUploadWorker worker;

    public PhotoUploadLoopContinuation(PhotoUploadWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Sets the resume flag and re-enters the suspended worker method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE touches only the top bit of stateFlags.
        this.stateFlags |= Integer.MIN_VALUE;
        boolean uploading = PhotoUploadWorker.isUploading;
        return this.worker.uploadPending(this);
    }
}
