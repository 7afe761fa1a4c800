/*
 * Returns the one shared AcceptedConsentsResponse$$serializer instance as the KSerializer for
 * AcceptedConsentsResponse values, so every call yields the same object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.AcceptedConsentsResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class AcceptedConsentsResponseCompanion {
    public final KSerializer<AcceptedConsentsResponse> serializer() {
        return AcceptedConsentsResponse$$serializer.INSTANCE;
    }
}
