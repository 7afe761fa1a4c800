/*
 * Hands out the shared SignUpRequest$$serializer instance, typed as the KSerializer for
 * SignUpRequest values, same object each call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.SignUpRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class SignUpRequestCompanion {
    public final KSerializer<SignUpRequest> serializer() {
        return SignUpRequest$$serializer.INSTANCE;
    }
}
