/*
 * Returns the shared ShiftHistoryResponse$$serializer.INSTANCE as an X6.b_2<ShiftHistoryResponse>
 * and keeps no state of its own.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ShiftHistoryResponse$$serializer;

public final class ShiftHistoryResponseCompanion {

    public final X6.b_2<ShiftHistoryResponse> serializer() {
        return ShiftHistoryResponse$$serializer.INSTANCE;
    }
}
