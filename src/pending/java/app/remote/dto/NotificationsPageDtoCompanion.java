/*
 * Hands out the one NotificationsPageDto$$serializer instance as the KSerializer for
 * NotificationsPageDto values; every caller gets that same serializer object back.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.NotificationsPageDto$$serializer;
import kotlinx.serialization.KSerializer;

public final class NotificationsPageDtoCompanion {
    public final KSerializer<NotificationsPageDto> serializer() {
        return NotificationsPageDto$$serializer.INSTANCE;
    }
}
