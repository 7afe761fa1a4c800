/*
 * Returns the shared FinishShiftResponse$$serializer.INSTANCE as an X6.b_2<FinishShiftResponse>
 * and holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.FinishShiftResponse$$serializer;

public final class FinishShiftResponseCompanion {

    public final X6.b_2<FinishShiftResponse> serializer() {
        return FinishShiftResponse$$serializer.INSTANCE;
    }
}
