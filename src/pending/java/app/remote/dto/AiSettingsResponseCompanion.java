/*
 * Returns the shared AiSettingsResponse$$serializer.INSTANCE as an X6.b_2<AiSettingsResponse> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.AiSettingsResponse$$serializer;

public final class AiSettingsResponseCompanion {

    public final X6.b_2<AiSettingsResponse> serializer() {
        return AiSettingsResponse$$serializer.INSTANCE;
    }
}
