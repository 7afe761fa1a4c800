/*
 * Gives the one shared ChatPhotoUploadResponse$$serializer instance as the KSerializer for
 * ChatPhotoUploadResponse values; each call returns that same object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ChatPhotoUploadResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class ChatPhotoUploadResponseCompanion {
    public final KSerializer<ChatPhotoUploadResponse> serializer() {
        return ChatPhotoUploadResponse$$serializer.INSTANCE;
    }
}
