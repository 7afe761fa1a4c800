/*
 * Returns the shared kotlinx.serialization KSerializer singleton for encoding and decoding
 * UploadPhotoAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$UploadPhoto$$serializer;

public final class UploadPhotoCompanion {
    public final KSerializer<UploadPhotoAction> serializer() {
        return PendingAction$UploadPhoto$$serializer.INSTANCE;
    }
}
