/*
 * Gives the single CreateInviteRequest$$serializer instance, typed as the KSerializer for
 * CreateInviteRequest values; repeated calls return that same object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.CreateInviteRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class CreateInviteRequestCompanion {
    public final KSerializer<CreateInviteRequest> serializer() {
        return CreateInviteRequest$$serializer.INSTANCE;
    }
}
