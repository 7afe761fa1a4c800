package app.remote.dto;

import com.talvitor.work.data.remote.api.CyraFenMutationResponse$$serializer;

public final class CyraFenMutationResponseCompanion {

    /**
     * Returns whatever CyraFenMutationResponse$$serializer.INSTANCE holds; this class stores
     * nothing itself.
     */
    public final X6.b_2<CyraFenMutationResponse> serializer() {
        return CyraFenMutationResponse$$serializer.INSTANCE;
    }
}
