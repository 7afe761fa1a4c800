/*
 * Hands out the single StatusResponse$$serializer instance as the KSerializer for StatusResponse
 * values, so every call returns one shared object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.StatusResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class StatusResponseCompanion {
    public final KSerializer<StatusResponse> serializer() {
        return StatusResponse$$serializer.INSTANCE;
    }
}
