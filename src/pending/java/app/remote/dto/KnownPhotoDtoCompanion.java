/*
 * Gives the shared KnownPhotoDto$$serializer instance as the KSerializer for KnownPhotoDto values,
 * identical on every call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.KnownPhotoDto$$serializer;
import kotlinx.serialization.KSerializer;

public final class KnownPhotoDtoCompanion {
    public final KSerializer<KnownPhotoDto> serializer() {
        return KnownPhotoDto$$serializer.INSTANCE;
    }
}
