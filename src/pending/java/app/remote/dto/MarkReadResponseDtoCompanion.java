/*
 * Returns the one MarkReadResponseDto$$serializer instance as the KSerializer for
 * MarkReadResponseDto values, so each call yields the same serializer object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.MarkReadResponseDto$$serializer;
import kotlinx.serialization.KSerializer;

public final class MarkReadResponseDtoCompanion {
    public final KSerializer<MarkReadResponseDto> serializer() {
        return MarkReadResponseDto$$serializer.INSTANCE;
    }
}
