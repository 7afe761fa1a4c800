/*
 * Hands out the one ToolsListResponse$$serializer instance as the KSerializer for
 * ToolsListResponse values, without creating a serializer per call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ToolsListResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class ToolsListResponseCompanion {
    public final KSerializer<ToolsListResponse> serializer() {
        return ToolsListResponse$$serializer.INSTANCE;
    }
}
