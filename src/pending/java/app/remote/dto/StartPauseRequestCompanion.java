/*
 * Gives the one shared StartPauseRequest$$serializer instance as the KSerializer for
 * StartPauseRequest values, identical on every call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.StartPauseRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class StartPauseRequestCompanion {
    public final KSerializer<StartPauseRequest> serializer() {
        return StartPauseRequest$$serializer.INSTANCE;
    }
}
