/*
 * Returns the single ChangeRoleResponse$$serializer instance, typed as the KSerializer for
 * ChangeRoleResponse values, the same on each call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ChangeRoleResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class ChangeRoleResponseCompanion {
    public final KSerializer<ChangeRoleResponse> serializer() {
        return ChangeRoleResponse$$serializer.INSTANCE;
    }
}
