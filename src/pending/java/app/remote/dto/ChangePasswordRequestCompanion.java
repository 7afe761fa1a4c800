/*
 * Returns the shared ChangePasswordRequest$$serializer.INSTANCE as an
 * X6.b_2<ChangePasswordRequest> and keeps no state of its own.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ChangePasswordRequest$$serializer;

public final class ChangePasswordRequestCompanion {

    public final X6.b_2<ChangePasswordRequest> serializer() {
        return ChangePasswordRequest$$serializer.INSTANCE;
    }
}
