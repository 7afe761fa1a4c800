/*
 * Returns the shared PhotoReconcileResponse$$serializer.INSTANCE as an
 * X6.b_2<PhotoReconcileResponse> and keeps no state of its own.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.PhotoReconcileResponse$$serializer;

public final class PhotoReconcileResponseCompanion {

    public final X6.b_2<PhotoReconcileResponse> serializer() {
        return PhotoReconcileResponse$$serializer.INSTANCE;
    }
}
