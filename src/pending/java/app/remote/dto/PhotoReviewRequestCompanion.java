/*
 * Returns the one PhotoReviewRequest$$serializer instance, typed as the KSerializer for
 * PhotoReviewRequest values; no new serializer is built per call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.PhotoReviewRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class PhotoReviewRequestCompanion {
    public final KSerializer<PhotoReviewRequest> serializer() {
        return PhotoReviewRequest$$serializer.INSTANCE;
    }
}
