/*
 * Gives the shared RedeemInviteRequest$$serializer instance as the KSerializer for
 * RedeemInviteRequest values, never creating a fresh serializer when called again.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.RedeemInviteRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class RedeemInviteRequestCompanion {
    public final KSerializer<RedeemInviteRequest> serializer() {
        return RedeemInviteRequest$$serializer.INSTANCE;
    }
}
