/*
 * Returns the shared ShiftAuditEntry$$serializer.INSTANCE as an X6.b_2<ShiftAuditEntry> and holds
 * no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ShiftAuditEntry$$serializer;

public final class ShiftAuditEntryCompanion {

    public final X6.b_2<ShiftAuditEntry> serializer() {
        return ShiftAuditEntry$$serializer.INSTANCE;
    }
}
