/*
 * Returns the shared kotlinx.serialization KSerializer singleton that encodes and decodes
 * BatchReceiveAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$BatchReceive$$serializer;

public final class BatchReceiveCompanion {
    public final KSerializer<BatchReceiveAction> serializer() {
        return PendingAction$BatchReceive$$serializer.INSTANCE;
    }
}
