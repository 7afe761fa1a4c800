/*
 * Returns the shared CuratorReportDto$$serializer instance, typed as the KSerializer for
 * CuratorReportDto values, the same object on each call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.CuratorReportDto$$serializer;
import kotlinx.serialization.KSerializer;

public final class CuratorReportDtoCompanion {
    public final KSerializer<CuratorReportDto> serializer() {
        return CuratorReportDto$$serializer.INSTANCE;
    }
}
