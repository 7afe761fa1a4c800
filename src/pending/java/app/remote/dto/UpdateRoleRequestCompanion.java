/*
 * Returns the single UpdateRoleRequest$$serializer instance, typed as the KSerializer for
 * UpdateRoleRequest values; each call yields that same object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.UpdateRoleRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class UpdateRoleRequestCompanion {
    public final KSerializer<UpdateRoleRequest> serializer() {
        return UpdateRoleRequest$$serializer.INSTANCE;
    }
}
