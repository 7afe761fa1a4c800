/*
 * Returns the shared RejectPhotoRequest$$serializer instance as the KSerializer for
 * RejectPhotoRequest values, the identical object on each call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.RejectPhotoRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class RejectPhotoRequestCompanion {
    public final KSerializer<RejectPhotoRequest> serializer() {
        return RejectPhotoRequest$$serializer.INSTANCE;
    }
}
