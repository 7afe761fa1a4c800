/*
 * Returns the shared kotlinx.serialization KSerializer singleton for encoding and decoding
 * StartPauseAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$StartPause$$serializer;

public final class StartPauseCompanion {
    public final KSerializer<StartPauseAction> serializer() {
        return PendingAction$StartPause$$serializer.INSTANCE;
    }
}
