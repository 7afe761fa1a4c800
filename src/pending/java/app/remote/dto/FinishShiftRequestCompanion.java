/*
 * Returns the shared FinishShiftRequest$$serializer.INSTANCE as an X6.b_2<FinishShiftRequest> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.FinishShiftRequest$$serializer;

public final class FinishShiftRequestCompanion {

    public final X6.b_2<FinishShiftRequest> serializer() {
        return FinishShiftRequest$$serializer.INSTANCE;
    }
}
