/*
 * Returns the shared kotlinx.serialization KSerializer singleton for encoding and decoding
 * StartShiftAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$StartShift$$serializer;

public final class StartShiftCompanion {
    public final KSerializer<StartShiftAction> serializer() {
        return PendingAction$StartShift$$serializer.INSTANCE;
    }
}
