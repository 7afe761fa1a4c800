/*
 * Returns the shared UnreadCountDto$$serializer instance, typed as the KSerializer for
 * UnreadCountDto values; every call yields that same object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.UnreadCountDto$$serializer;
import kotlinx.serialization.KSerializer;

public final class UnreadCountDtoCompanion {
    public final KSerializer<UnreadCountDto> serializer() {
        return UnreadCountDto$$serializer.INSTANCE;
    }
}
