/*
 * Saved state for PhotoUploadWorker.uploadEntities across suspensions, with slots for a photo id,
 * an iterator, the current PhotoEntity and an int index. invokeSuspend stores the resumed value
 * and re-enters uploadEntities with this object as its continuation.
 */
package worker.continuation;

import com.talvitor.work.data.local.database.entities.PhotoEntity;
import com.talvitor.work.data.workers.PhotoUploadWorker;

import java.util.Iterator;

public final class PhotoUploadEntityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int stateFlags;
    public PhotoUploadWorker savedWorker;
    public String photoId;
    public Iterator photoIterator;
    public PhotoEntity photo;
    public int index;
    public Object result;
    public final PhotoUploadWorker worker;

    public PhotoUploadEntityContinuation(PhotoUploadWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Sets the resume flag and re-enters the suspended worker method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; the lower bits of stateFlags are left as they were.
        this.stateFlags |= Integer.MIN_VALUE;
        boolean uploading = PhotoUploadWorker.isUploading;
        return this.worker.uploadEntities(null, this);
    }
}
