/*
 * Hands out the shared AdminShiftDto$$serializer instance, typed as the KSerializer for
 * AdminShiftDto objects.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.AdminShiftDto$$serializer;
import kotlinx.serialization.KSerializer;

public final class AdminShiftDtoCompanion {
    public final KSerializer<AdminShiftDto> serializer() {
        return AdminShiftDto$$serializer.INSTANCE;
    }
}
