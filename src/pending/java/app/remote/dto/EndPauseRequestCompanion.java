/*
 * Returns the shared EndPauseRequest$$serializer.INSTANCE as an X6.b_2<EndPauseRequest> and holds
 * no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.EndPauseRequest$$serializer;

public final class EndPauseRequestCompanion {

    public final X6.b_2<EndPauseRequest> serializer() {
        return EndPauseRequest$$serializer.INSTANCE;
    }
}
