/*
 * Hands out the single UpdateNameRequest$$serializer instance, typed as the KSerializer for
 * UpdateNameRequest values, the same on each call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.UpdateNameRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class UpdateNameRequestCompanion {
    public final KSerializer<UpdateNameRequest> serializer() {
        return UpdateNameRequest$$serializer.INSTANCE;
    }
}
