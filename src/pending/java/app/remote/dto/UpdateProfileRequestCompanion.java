/*
 * Gives the shared UpdateProfileRequest$$serializer instance as the KSerializer for
 * UpdateProfileRequest values, so repeated calls return the identical object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.UpdateProfileRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class UpdateProfileRequestCompanion {
    public final KSerializer<UpdateProfileRequest> serializer() {
        return UpdateProfileRequest$$serializer.INSTANCE;
    }
}
