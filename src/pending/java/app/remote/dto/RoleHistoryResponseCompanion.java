/*
 * Gives the single shared RoleHistoryResponse$$serializer instance as the KSerializer for
 * RoleHistoryResponse values; each call returns that identical object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.RoleHistoryResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class RoleHistoryResponseCompanion {
    public final KSerializer<RoleHistoryResponse> serializer() {
        return RoleHistoryResponse$$serializer.INSTANCE;
    }
}
