/*
 * Hands out the shared ChangeRoleRequest$$serializer instance as the KSerializer for
 * ChangeRoleRequest values, never creating a new one.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ChangeRoleRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class ChangeRoleRequestCompanion {
    public final KSerializer<ChangeRoleRequest> serializer() {
        return ChangeRoleRequest$$serializer.INSTANCE;
    }
}
