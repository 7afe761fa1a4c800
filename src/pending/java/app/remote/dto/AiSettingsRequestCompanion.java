/*
 * Gives the shared AiSettingsRequest$$serializer instance, typed as the KSerializer for
 * AiSettingsRequest values, identical on every call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.AiSettingsRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class AiSettingsRequestCompanion {
    public final KSerializer<AiSettingsRequest> serializer() {
        return AiSettingsRequest$$serializer.INSTANCE;
    }
}
