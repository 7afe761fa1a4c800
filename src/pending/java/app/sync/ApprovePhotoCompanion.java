/*
 * Returns the shared kotlinx.serialization KSerializer singleton that encodes and decodes
 * ApprovePhotoAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$ApprovePhoto$$serializer;

public final class ApprovePhotoCompanion {
    public final KSerializer<ApprovePhotoAction> serializer() {
        return PendingAction$ApprovePhoto$$serializer.INSTANCE;
    }
}
