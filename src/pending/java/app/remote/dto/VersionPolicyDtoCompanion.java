/*
 * Returns the shared VersionPolicyDto$$serializer.INSTANCE as an X6.b_2<VersionPolicyDto> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.VersionPolicyDto$$serializer;

public final class VersionPolicyDtoCompanion {

    public final X6.b_2<VersionPolicyDto> serializer() {
        return VersionPolicyDto$$serializer.INSTANCE;
    }
}
