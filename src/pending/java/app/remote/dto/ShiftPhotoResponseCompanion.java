/*
 * Returns the shared ShiftPhotoResponse$$serializer.INSTANCE as an X6.b_2<ShiftPhotoResponse> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ShiftPhotoResponse$$serializer;

public final class ShiftPhotoResponseCompanion {

    public final X6.b_2<ShiftPhotoResponse> serializer() {
        return ShiftPhotoResponse$$serializer.INSTANCE;
    }
}
