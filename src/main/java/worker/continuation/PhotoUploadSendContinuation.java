/*
 * Saved state for PhotoUploadWorker.sendPhotos across suspensions, including a retry delay, a
 * photo id and path, a photo list and an iterator. invokeSuspend stores the resumed value and
 * re-enters sendPhotos with null as its first argument and this object as its continuation.
 */
package worker.continuation;

import com.talvitor.work.data.workers.PhotoUploadWorker;

import java.util.Iterator;
import java.util.List;

import app.remote.dto.KnownPhotoDto;
import app.remote.dto.PhotoReconcileResponse;

public final class PhotoUploadSendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long retryDelay;
    public Object result;
    public int stateFlags;
    public PhotoUploadWorker savedWorker;
    public String photoId;
    public String photoPath;
    public List photos;
    /**
     * Despite its name, request is typed PhotoReconcileResponse, and response below is a
     * KnownPhotoDto.
     */
    public PhotoReconcileResponse request;
    public Iterator photoIterator;
    public KnownPhotoDto response;
    public final PhotoUploadWorker worker;

    public PhotoUploadSendContinuation(PhotoUploadWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Sets the resume flag and re-enters the suspended worker method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        boolean uploading = PhotoUploadWorker.isUploading;
        return this.worker.sendPhotos(null, this);
    }
}
