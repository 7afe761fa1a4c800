/*
 * Hands out the single PhotoReviewBody$$serializer instance as the KSerializer for PhotoReviewBody
 * values, the same object on each call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.PhotoReviewBody$$serializer;
import kotlinx.serialization.KSerializer;

public final class PhotoReviewBodyCompanion {
    public final KSerializer<PhotoReviewBody> serializer() {
        return PhotoReviewBody$$serializer.INSTANCE;
    }
}
