/*
 * Gives the one ObjectPhotoUploadResponse$$serializer instance, typed as the KSerializer for
 * ObjectPhotoUploadResponse values, so every call returns that identical serializer object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ObjectPhotoUploadResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class ObjectPhotoUploadResponseCompanion {
    public final KSerializer<ObjectPhotoUploadResponse> serializer() {
        return ObjectPhotoUploadResponse$$serializer.INSTANCE;
    }
}
