/*
 * Returns the shared kotlinx.serialization KSerializer singleton for encoding and decoding
 * StartBreakAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$StartBreak$$serializer;

public final class StartBreakCompanion {
    public final KSerializer<StartBreakAction> serializer() {
        return PendingAction$StartBreak$$serializer.INSTANCE;
    }
}
