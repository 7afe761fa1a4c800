/*
 * Returns the shared CreateTaskRequest$$serializer instance as the KSerializer for
 * CreateTaskRequest values, the same object on every call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.CreateTaskRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class CreateTaskRequestCompanion {
    public final KSerializer<CreateTaskRequest> serializer() {
        return CreateTaskRequest$$serializer.INSTANCE;
    }
}
