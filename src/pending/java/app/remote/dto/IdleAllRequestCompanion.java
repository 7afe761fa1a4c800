/*
 * Hands out the one shared IdleAllRequest$$serializer instance as the KSerializer for
 * IdleAllRequest values, the same on each call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.IdleAllRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class IdleAllRequestCompanion {
    public final KSerializer<IdleAllRequest> serializer() {
        return IdleAllRequest$$serializer.INSTANCE;
    }
}
