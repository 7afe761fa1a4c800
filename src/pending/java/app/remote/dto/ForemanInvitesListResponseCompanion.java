/*
 * Returns the shared ForemanInvitesListResponse$$serializer.INSTANCE as an
 * X6.b_2<ForemanInvitesListResponse>, keeping no state of its own at all.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ForemanInvitesListResponse$$serializer;

public final class ForemanInvitesListResponseCompanion {

    public final X6.b_2<ForemanInvitesListResponse> serializer() {
        return ForemanInvitesListResponse$$serializer.INSTANCE;
    }
}
