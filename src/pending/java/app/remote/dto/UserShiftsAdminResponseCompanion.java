/*
 * Returns the shared UserShiftsAdminResponse$$serializer.INSTANCE as an
 * X6.b_2<UserShiftsAdminResponse> and keeps no state of its own.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.UserShiftsAdminResponse$$serializer;

public final class UserShiftsAdminResponseCompanion {

    public final X6.b_2<UserShiftsAdminResponse> serializer() {
        return UserShiftsAdminResponse$$serializer.INSTANCE;
    }
}
