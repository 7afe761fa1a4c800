package app.work.repository;

import com.talvitor.work.data.repositories.CreateDirectThreadRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class DirectThreadRequestCompanion {
    /**
     * Hands out the single serializer instance; nothing is built per call.
     */
    public final KSerializer<CreateDirectThreadRequest> serializer() {
        return CreateDirectThreadRequest$$serializer.INSTANCE;
    }
}
