/*
 * Gives the one ReopenShiftRequest$$serializer instance, typed as the KSerializer for
 * ReopenShiftRequest values; repeated calls return that same object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ReopenShiftRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class ReopenShiftRequestCompanion {
    public final KSerializer<ReopenShiftRequest> serializer() {
        return ReopenShiftRequest$$serializer.INSTANCE;
    }
}
