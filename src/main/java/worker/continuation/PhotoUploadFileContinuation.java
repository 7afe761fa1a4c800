/*
 * Saved state for PhotoUploadWorker.uploadFile across suspensions, holding a PhotoEntity, a File,
 * an upload URL string and a photo id between steps. invokeSuspend stores the resumed value and
 * re-enters uploadFile with this object as its continuation.
 */
package worker.continuation;

import com.talvitor.work.data.local.database.entities.PhotoEntity;
import com.talvitor.work.data.workers.PhotoUploadWorker;

import java.io.File;

public final class PhotoUploadFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int stateFlags;
    public PhotoUploadWorker savedWorker;
    public PhotoEntity photo;
    public File file;
    public String uploadUrl;
    public String photoId;
    public Object result;
    public final PhotoUploadWorker worker;

    public PhotoUploadFileContinuation(PhotoUploadWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Sets the resume flag and re-enters the suspended worker method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit keeps the lower stateFlags bits unchanged.
        this.stateFlags |= Integer.MIN_VALUE;
        boolean uploading = PhotoUploadWorker.isUploading;
        return this.worker.uploadFile(null, this);
    }
}
