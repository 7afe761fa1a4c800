/*
 * Returns the shared AvatarUploadResponse$$serializer.INSTANCE as an X6.b_2<AvatarUploadResponse>
 * and keeps no state of its own.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.AvatarUploadResponse$$serializer;

public final class AvatarUploadResponseCompanion {

    public final X6.b_2<AvatarUploadResponse> serializer() {
        return AvatarUploadResponse$$serializer.INSTANCE;
    }
}
