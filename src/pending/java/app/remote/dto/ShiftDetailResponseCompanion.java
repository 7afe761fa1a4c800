/*
 * Returns the shared ShiftDetailResponse$$serializer.INSTANCE as an X6.b_2<ShiftDetailResponse>
 * and holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ShiftDetailResponse$$serializer;

public final class ShiftDetailResponseCompanion {

    public final X6.b_2<ShiftDetailResponse> serializer() {
        return ShiftDetailResponse$$serializer.INSTANCE;
    }
}
