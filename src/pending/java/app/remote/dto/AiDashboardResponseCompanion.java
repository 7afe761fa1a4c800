/*
 * Returns the single AiDashboardResponse$$serializer instance as the KSerializer for
 * AiDashboardResponse values; no new serializer is built per call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.AiDashboardResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class AiDashboardResponseCompanion {
    public final KSerializer<AiDashboardResponse> serializer() {
        return AiDashboardResponse$$serializer.INSTANCE;
    }
}
