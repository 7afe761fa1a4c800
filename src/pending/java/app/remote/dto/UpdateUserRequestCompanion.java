/*
 * Returns the shared UpdateUserRequest$$serializer.INSTANCE as an X6.b_2<UpdateUserRequest> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.UpdateUserRequest$$serializer;

public final class UpdateUserRequestCompanion {

    public final X6.b_2<UpdateUserRequest> serializer() {
        return UpdateUserRequest$$serializer.INSTANCE;
    }
}
