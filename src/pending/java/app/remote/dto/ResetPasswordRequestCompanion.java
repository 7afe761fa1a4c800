/*
 * Hands out the shared ResetPasswordRequest$$serializer instance as the KSerializer for
 * ResetPasswordRequest values; every caller receives that one serializer object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ResetPasswordRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class ResetPasswordRequestCompanion {
    public final KSerializer<ResetPasswordRequest> serializer() {
        return ResetPasswordRequest$$serializer.INSTANCE;
    }
}
