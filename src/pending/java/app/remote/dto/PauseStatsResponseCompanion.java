/*
 * Returns the shared PauseStatsResponse$$serializer.INSTANCE as an X6.b_2<PauseStatsResponse> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.PauseStatsResponse$$serializer;

public final class PauseStatsResponseCompanion {

    public final X6.b_2<PauseStatsResponse> serializer() {
        return PauseStatsResponse$$serializer.INSTANCE;
    }
}
