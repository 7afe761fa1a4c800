/*
 * Returns the one RedeemInviteResponse$$serializer instance, typed as the KSerializer for
 * RedeemInviteResponse values, so each call yields the same serializer object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.RedeemInviteResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class RedeemInviteResponseCompanion {
    public final KSerializer<RedeemInviteResponse> serializer() {
        return RedeemInviteResponse$$serializer.INSTANCE;
    }
}
