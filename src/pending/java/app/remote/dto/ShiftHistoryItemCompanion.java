/*
 * Returns the shared ShiftHistoryItem$$serializer.INSTANCE as an X6.b_2<ShiftHistoryItem> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ShiftHistoryItem$$serializer;

public final class ShiftHistoryItemCompanion {

    public final X6.b_2<ShiftHistoryItem> serializer() {
        return ShiftHistoryItem$$serializer.INSTANCE;
    }
}
