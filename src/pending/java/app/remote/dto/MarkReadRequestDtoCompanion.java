/*
 * Hands out the shared MarkReadRequestDto$$serializer instance as the KSerializer for
 * MarkReadRequestDto values, never creating a new one per call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.MarkReadRequestDto$$serializer;
import kotlinx.serialization.KSerializer;

public final class MarkReadRequestDtoCompanion {
    public final KSerializer<MarkReadRequestDto> serializer() {
        return MarkReadRequestDto$$serializer.INSTANCE;
    }
}
