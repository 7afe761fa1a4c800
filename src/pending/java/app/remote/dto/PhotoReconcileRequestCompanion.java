/*
 * Returns the shared PhotoReconcileRequest$$serializer.INSTANCE as an
 * X6.b_2<PhotoReconcileRequest> and keeps no state of its own.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.PhotoReconcileRequest$$serializer;

public final class PhotoReconcileRequestCompanion {

    public final X6.b_2<PhotoReconcileRequest> serializer() {
        return PhotoReconcileRequest$$serializer.INSTANCE;
    }
}
