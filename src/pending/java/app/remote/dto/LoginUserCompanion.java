/*
 * Gives the one shared LoginUser$$serializer instance as the KSerializer for LoginUser values,
 * identical on each call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.LoginUser$$serializer;
import kotlinx.serialization.KSerializer;

public final class LoginUserCompanion {
    public final KSerializer<LoginUser> serializer() {
        return LoginUser$$serializer.INSTANCE;
    }
}
