/*
 * Hands out the single RegisterFcmTokenRequest$$serializer instance as the KSerializer for
 * RegisterFcmTokenRequest values; every call returns that one shared object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.RegisterFcmTokenRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class RegisterFcmTokenRequestCompanion {
    public final KSerializer<RegisterFcmTokenRequest> serializer() {
        return RegisterFcmTokenRequest$$serializer.INSTANCE;
    }
}
