/*
 * Returns the single LoginResponse$$serializer instance as the KSerializer for LoginResponse
 * values; every call returns that one object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.LoginResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class LoginResponseCompanion {
    public final KSerializer<LoginResponse> serializer() {
        return LoginResponse$$serializer.INSTANCE;
    }
}
