/*
 * Returns the shared kotlinx.serialization KSerializer singleton for encoding and decoding
 * RejectPhotoAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$RejectPhoto$$serializer;

public final class RejectPhotoCompanion {
    public final KSerializer<RejectPhotoAction> serializer() {
        return PendingAction$RejectPhoto$$serializer.INSTANCE;
    }
}
