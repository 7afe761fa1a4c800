/*
 * Returns the shared kotlinx.serialization KSerializer singleton that encodes and decodes
 * UpdateTaskStatusAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$UpdateTaskStatus$$serializer;

public final class UpdateTaskStatusCompanion {
    public final KSerializer<UpdateTaskStatusAction> serializer() {
        return PendingAction$UpdateTaskStatus$$serializer.INSTANCE;
    }
}
