/*
 * Returns the shared PhotoReminderResponse$$serializer instance as the KSerializer for
 * PhotoReminderResponse values; repeated calls all yield this same object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.PhotoReminderResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class PhotoReminderResponseCompanion {
    public final KSerializer<PhotoReminderResponse> serializer() {
        return PhotoReminderResponse$$serializer.INSTANCE;
    }
}
