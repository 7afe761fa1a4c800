/*
 * Returns the shared ShiftAuditResponse$$serializer.INSTANCE as an X6.b_2<ShiftAuditResponse> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ShiftAuditResponse$$serializer;

public final class ShiftAuditResponseCompanion {

    public final X6.b_2<ShiftAuditResponse> serializer() {
        return ShiftAuditResponse$$serializer.INSTANCE;
    }
}
