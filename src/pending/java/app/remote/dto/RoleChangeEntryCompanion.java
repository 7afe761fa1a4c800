/*
 * Returns the one RoleChangeEntry$$serializer instance, typed as the KSerializer for
 * RoleChangeEntry values, the same on every call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.RoleChangeEntry$$serializer;
import kotlinx.serialization.KSerializer;

public final class RoleChangeEntryCompanion {
    public final KSerializer<RoleChangeEntry> serializer() {
        return RoleChangeEntry$$serializer.INSTANCE;
    }
}
