/*
 * Returns the shared NotificationDto$$serializer instance as the KSerializer for NotificationDto
 * values, the identical object on every call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.NotificationDto$$serializer;
import kotlinx.serialization.KSerializer;

public final class NotificationDtoCompanion {
    public final KSerializer<NotificationDto> serializer() {
        return NotificationDto$$serializer.INSTANCE;
    }
}
