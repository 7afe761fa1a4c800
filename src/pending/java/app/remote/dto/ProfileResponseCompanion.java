/*
 * Returns the single ProfileResponse$$serializer instance as the KSerializer for ProfileResponse
 * values; each call hands back that identical object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ProfileResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class ProfileResponseCompanion {
    public final KSerializer<ProfileResponse> serializer() {
        return ProfileResponse$$serializer.INSTANCE;
    }
}
