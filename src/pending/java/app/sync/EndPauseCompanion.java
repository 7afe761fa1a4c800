/*
 * Returns the shared kotlinx.serialization KSerializer singleton for encoding and decoding
 * EndPauseAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$EndPause$$serializer;

public final class EndPauseCompanion {
    public final KSerializer<EndPauseAction> serializer() {
        return PendingAction$EndPause$$serializer.INSTANCE;
    }
}
