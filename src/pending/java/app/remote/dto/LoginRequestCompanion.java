/*
 * Hands out the shared LoginRequest$$serializer instance, typed as the KSerializer for
 * LoginRequest values, same object each call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.LoginRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class LoginRequestCompanion {
    public final KSerializer<LoginRequest> serializer() {
        return LoginRequest$$serializer.INSTANCE;
    }
}
