/*
 * Hands out the single CuratorSetPasswordRequest$$serializer instance as the KSerializer for
 * CuratorSetPasswordRequest values; repeated calls all share that one serializer object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.CuratorSetPasswordRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class CuratorSetPasswordRequestCompanion {
    public final KSerializer<CuratorSetPasswordRequest> serializer() {
        return CuratorSetPasswordRequest$$serializer.INSTANCE;
    }
}
