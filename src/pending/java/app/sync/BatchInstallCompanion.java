/*
 * Returns the shared kotlinx.serialization KSerializer singleton that encodes and decodes
 * BatchInstallAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$BatchInstall$$serializer;

public final class BatchInstallCompanion {
    public final KSerializer<BatchInstallAction> serializer() {
        return PendingAction$BatchInstall$$serializer.INSTANCE;
    }
}
