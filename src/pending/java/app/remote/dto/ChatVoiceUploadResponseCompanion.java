/*
 * Returns the single ChatVoiceUploadResponse$$serializer instance, typed as the KSerializer for
 * ChatVoiceUploadResponse values, without building a new serializer per call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ChatVoiceUploadResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class ChatVoiceUploadResponseCompanion {
    public final KSerializer<ChatVoiceUploadResponse> serializer() {
        return ChatVoiceUploadResponse$$serializer.INSTANCE;
    }
}
