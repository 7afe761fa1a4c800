/*
 * Returns the shared CancelInviteRequest$$serializer.INSTANCE as an X6.b_2<CancelInviteRequest>
 * and holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.CancelInviteRequest$$serializer;

public final class CancelInviteRequestCompanion {

    public final X6.b_2<CancelInviteRequest> serializer() {
        return CancelInviteRequest$$serializer.INSTANCE;
    }
}
