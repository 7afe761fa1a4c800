/*
 * Returns the shared AnalyticsResponse$$serializer.INSTANCE as an X6.b_2<AnalyticsResponse> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.AnalyticsResponse$$serializer;

public final class AnalyticsResponseCompanion {

    public final X6.b_2<AnalyticsResponse> serializer() {
        return AnalyticsResponse$$serializer.INSTANCE;
    }
}
