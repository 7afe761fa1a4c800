/*
 * Returns the single ReassignResponse$$serializer instance as the KSerializer for ReassignResponse
 * values; repeated calls always share that one object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ReassignResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class ReassignResponseCompanion {
    public final KSerializer<ReassignResponse> serializer() {
        return ReassignResponse$$serializer.INSTANCE;
    }
}
