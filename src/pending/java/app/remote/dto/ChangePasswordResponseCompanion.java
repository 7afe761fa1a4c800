/*
 * Returns the one ChangePasswordResponse$$serializer instance as the KSerializer used for
 * ChangePasswordResponse values; repeated calls return that same object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ChangePasswordResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class ChangePasswordResponseCompanion {
    public final KSerializer<ChangePasswordResponse> serializer() {
        return ChangePasswordResponse$$serializer.INSTANCE;
    }
}
