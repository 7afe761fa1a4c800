/*
 * Returns the single IdleAllResponse$$serializer instance, typed as the KSerializer for
 * IdleAllResponse values; repeated calls yield the same object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.IdleAllResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class IdleAllResponseCompanion {
    public final KSerializer<IdleAllResponse> serializer() {
        return IdleAllResponse$$serializer.INSTANCE;
    }
}
