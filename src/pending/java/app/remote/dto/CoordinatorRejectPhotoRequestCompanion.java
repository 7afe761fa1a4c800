/*
 * Returns the one CoordinatorRejectPhotoRequest$$serializer instance as the KSerializer for
 * CoordinatorRejectPhotoRequest values, so callers always share that same serializer object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.CoordinatorRejectPhotoRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class CoordinatorRejectPhotoRequestCompanion {
    public final KSerializer<CoordinatorRejectPhotoRequest> serializer() {
        return CoordinatorRejectPhotoRequest$$serializer.INSTANCE;
    }
}
