/*
 * Returns the single shared CuratorAlertItemDto$$serializer instance as the KSerializer for
 * CuratorAlertItemDto values; each call gives that same object back.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.CuratorAlertItemDto$$serializer;
import kotlinx.serialization.KSerializer;

public final class CuratorAlertItemDtoCompanion {
    public final KSerializer<CuratorAlertItemDto> serializer() {
        return CuratorAlertItemDto$$serializer.INSTANCE;
    }
}
