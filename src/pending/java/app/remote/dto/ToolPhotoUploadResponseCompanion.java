/*
 * Gives the shared ToolPhotoUploadResponse$$serializer instance, typed as the KSerializer for
 * ToolPhotoUploadResponse values, the identical object on every call made.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ToolPhotoUploadResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class ToolPhotoUploadResponseCompanion {
    public final KSerializer<ToolPhotoUploadResponse> serializer() {
        return ToolPhotoUploadResponse$$serializer.INSTANCE;
    }
}
