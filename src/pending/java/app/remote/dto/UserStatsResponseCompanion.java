/*
 * Returns the shared UserStatsResponse$$serializer.INSTANCE as an X6.b_2<UserStatsResponse> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.UserStatsResponse$$serializer;

public final class UserStatsResponseCompanion {

    public final X6.b_2<UserStatsResponse> serializer() {
        return UserStatsResponse$$serializer.INSTANCE;
    }
}
