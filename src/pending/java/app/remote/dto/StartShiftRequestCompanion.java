/*
 * Returns the shared StartShiftRequest$$serializer instance, typed as the KSerializer for
 * StartShiftRequest values; repeated calls yield the same object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.StartShiftRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class StartShiftRequestCompanion {
    public final KSerializer<StartShiftRequest> serializer() {
        return StartShiftRequest$$serializer.INSTANCE;
    }
}
