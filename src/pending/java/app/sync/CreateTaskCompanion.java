/*
 * Returns the shared kotlinx.serialization KSerializer singleton for encoding and decoding
 * CreateTaskAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$CreateTask$$serializer;

public final class CreateTaskCompanion {
    public final KSerializer<CreateTaskAction> serializer() {
        return PendingAction$CreateTask$$serializer.INSTANCE;
    }
}
