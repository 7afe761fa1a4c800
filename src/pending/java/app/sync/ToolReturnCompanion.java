/*
 * Returns the shared kotlinx.serialization KSerializer singleton for encoding and decoding
 * ToolReturnAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$ToolReturn$$serializer;

public final class ToolReturnCompanion {
    public final KSerializer<ToolReturnAction> serializer() {
        return PendingAction$ToolReturn$$serializer.INSTANCE;
    }
}
