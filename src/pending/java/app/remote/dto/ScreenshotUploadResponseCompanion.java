/*
 * Returns the one ScreenshotUploadResponse$$serializer instance as the KSerializer for
 * ScreenshotUploadResponse values, never building a new serializer on repeated calls.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ScreenshotUploadResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class ScreenshotUploadResponseCompanion {
    public final KSerializer<ScreenshotUploadResponse> serializer() {
        return ScreenshotUploadResponse$$serializer.INSTANCE;
    }
}
