/*
 * Returns the shared EditShiftRequest$$serializer.INSTANCE as an X6.b_2<EditShiftRequest> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.EditShiftRequest$$serializer;

public final class EditShiftRequestCompanion {

    public final X6.b_2<EditShiftRequest> serializer() {
        return EditShiftRequest$$serializer.INSTANCE;
    }
}
