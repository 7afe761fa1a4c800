/*
 * Returns the shared PhotoReminderRequest$$serializer.INSTANCE as an X6.b_2<PhotoReminderRequest>
 * and keeps no state of its own.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.PhotoReminderRequest$$serializer;

public final class PhotoReminderRequestCompanion {

    public final X6.b_2<PhotoReminderRequest> serializer() {
        return PhotoReminderRequest$$serializer.INSTANCE;
    }
}
