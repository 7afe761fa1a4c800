/*
 * Returns the one CurrentPauseResponse$$serializer instance as the KSerializer for
 * CurrentPauseResponse values, so no new serializer is created per call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.CurrentPauseResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class CurrentPauseResponseCompanion {
    public final KSerializer<CurrentPauseResponse> serializer() {
        return CurrentPauseResponse$$serializer.INSTANCE;
    }
}
