/*
 * Returns the shared kotlinx.serialization KSerializer singleton for encoding and decoding
 * EndIdleAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$EndIdle$$serializer;

public final class EndIdleCompanion {
    public final KSerializer<EndIdleAction> serializer() {
        return PendingAction$EndIdle$$serializer.INSTANCE;
    }
}
