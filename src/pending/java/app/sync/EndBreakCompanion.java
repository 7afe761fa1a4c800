/*
 * Returns the shared kotlinx.serialization KSerializer singleton for encoding and decoding
 * EndBreakAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$EndBreak$$serializer;

public final class EndBreakCompanion {
    public final KSerializer<EndBreakAction> serializer() {
        return PendingAction$EndBreak$$serializer.INSTANCE;
    }
}
