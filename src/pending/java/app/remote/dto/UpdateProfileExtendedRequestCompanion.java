/*
 * Returns the one UpdateProfileExtendedRequest$$serializer instance as the KSerializer for
 * UpdateProfileExtendedRequest values; every caller shares that single serializer object across
 * all calls.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.UpdateProfileExtendedRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class UpdateProfileExtendedRequestCompanion {
    public final KSerializer<UpdateProfileExtendedRequest> serializer() {
        return UpdateProfileExtendedRequest$$serializer.INSTANCE;
    }
}
