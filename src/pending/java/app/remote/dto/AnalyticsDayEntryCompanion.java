/*
 * Returns the shared AnalyticsDayEntry$$serializer.INSTANCE as an X6.b_2<AnalyticsDayEntry> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.AnalyticsDayEntry$$serializer;

public final class AnalyticsDayEntryCompanion {

    public final X6.b_2<AnalyticsDayEntry> serializer() {
        return AnalyticsDayEntry$$serializer.INSTANCE;
    }
}
