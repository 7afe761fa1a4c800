/*
 * Returns the single StartIdleRequest$$serializer instance as the KSerializer for StartIdleRequest
 * values; all calls share that one object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.StartIdleRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class StartIdleRequestCompanion {
    public final KSerializer<StartIdleRequest> serializer() {
        return StartIdleRequest$$serializer.INSTANCE;
    }
}
