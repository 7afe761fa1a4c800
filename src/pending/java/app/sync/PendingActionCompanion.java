/*
 * Returns the KSerializer for PendingAction that is held in its serializerDelegate.
 */
package app.sync;

import X6.KSerializer;

public final class PendingActionCompanion {
    public final KSerializer<PendingAction> serializer() {
        return (KSerializer) PendingAction.serializerDelegate.getValue();
    }
}
