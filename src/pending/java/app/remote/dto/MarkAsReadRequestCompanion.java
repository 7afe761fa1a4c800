/*
 * Returns the single MarkAsReadRequest$$serializer instance, typed as the KSerializer for
 * MarkAsReadRequest values; all calls share that object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.MarkAsReadRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class MarkAsReadRequestCompanion {
    public final KSerializer<MarkAsReadRequest> serializer() {
        return MarkAsReadRequest$$serializer.INSTANCE;
    }
}
