/*
 * Returns the one KudosRequest$$serializer instance as the KSerializer for KudosRequest values,
 * never building a new serializer.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.KudosRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class KudosRequestCompanion {
    public final KSerializer<KudosRequest> serializer() {
        return KudosRequest$$serializer.INSTANCE;
    }
}
