/*
 * Returns the single shared ObjectFileUploadResponse$$serializer instance as the KSerializer for
 * ObjectFileUploadResponse values, without making a new serializer on each call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ObjectFileUploadResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class ObjectFileUploadResponseCompanion {
    public final KSerializer<ObjectFileUploadResponse> serializer() {
        return ObjectFileUploadResponse$$serializer.INSTANCE;
    }
}
