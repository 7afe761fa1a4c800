/*
 * Returns the shared kotlinx.serialization KSerializer singleton for encoding and decoding
 * StartIdleAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$StartIdle$$serializer;

public final class StartIdleCompanion {
    public final KSerializer<StartIdleAction> serializer() {
        return PendingAction$StartIdle$$serializer.INSTANCE;
    }
}
