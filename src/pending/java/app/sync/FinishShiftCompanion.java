/*
 * Returns the shared kotlinx.serialization KSerializer singleton for encoding and decoding
 * FinishShiftAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$FinishShift$$serializer;

public final class FinishShiftCompanion {
    public final KSerializer<FinishShiftAction> serializer() {
        return PendingAction$FinishShift$$serializer.INSTANCE;
    }
}
