/*
 * Returns the shared UpdateTaskRequest$$serializer.INSTANCE as an X6.b_2<UpdateTaskRequest> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.UpdateTaskRequest$$serializer;

public final class UpdateTaskRequestCompanion {

    public final X6.b_2<UpdateTaskRequest> serializer() {
        return UpdateTaskRequest$$serializer.INSTANCE;
    }
}
