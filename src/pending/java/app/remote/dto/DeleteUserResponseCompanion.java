/*
 * Gives the shared DeleteUserResponse$$serializer instance, typed as the KSerializer for
 * DeleteUserResponse values, identical on every call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.DeleteUserResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class DeleteUserResponseCompanion {
    public final KSerializer<DeleteUserResponse> serializer() {
        return DeleteUserResponse$$serializer.INSTANCE;
    }
}
