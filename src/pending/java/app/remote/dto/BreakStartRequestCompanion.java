/*
 * Returns the shared BreakStartRequest$$serializer.INSTANCE as an X6.b_2<BreakStartRequest> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.BreakStartRequest$$serializer;

public final class BreakStartRequestCompanion {

    public final X6.b_2<BreakStartRequest> serializer() {
        return BreakStartRequest$$serializer.INSTANCE;
    }
}
