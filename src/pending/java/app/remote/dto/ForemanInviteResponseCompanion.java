/*
 * Returns the shared ForemanInviteResponse$$serializer.INSTANCE as an
 * X6.b_2<ForemanInviteResponse> and keeps no state of its own.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ForemanInviteResponse$$serializer;

public final class ForemanInviteResponseCompanion {

    public final X6.b_2<ForemanInviteResponse> serializer() {
        return ForemanInviteResponse$$serializer.INSTANCE;
    }
}
