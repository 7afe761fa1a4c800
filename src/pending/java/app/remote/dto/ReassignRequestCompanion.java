/*
 * Hands out the one shared ReassignRequest$$serializer instance, typed as the KSerializer for
 * ReassignRequest values, same on every call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ReassignRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class ReassignRequestCompanion {
    public final KSerializer<ReassignRequest> serializer() {
        return ReassignRequest$$serializer.INSTANCE;
    }
}
