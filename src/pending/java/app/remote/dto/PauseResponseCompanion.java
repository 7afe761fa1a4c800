/*
 * Returns the shared PauseResponse$$serializer.INSTANCE as an X6.b_2<PauseResponse>, stateless.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.PauseResponse$$serializer;

public final class PauseResponseCompanion {

    public final X6.b_2<PauseResponse> serializer() {
        return PauseResponse$$serializer.INSTANCE;
    }
}
