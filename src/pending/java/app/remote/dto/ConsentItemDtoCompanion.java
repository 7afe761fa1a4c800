/*
 * Hands out the shared ConsentItemDto$$serializer instance as the KSerializer for ConsentItemDto
 * values; every call yields the same object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ConsentItemDto$$serializer;
import kotlinx.serialization.KSerializer;

public final class ConsentItemDtoCompanion {
    public final KSerializer<ConsentItemDto> serializer() {
        return ConsentItemDto$$serializer.INSTANCE;
    }
}
