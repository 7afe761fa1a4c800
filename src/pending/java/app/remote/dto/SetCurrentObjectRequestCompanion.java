/*
 * Returns the shared SetCurrentObjectRequest$$serializer.INSTANCE as an
 * X6.b_2<SetCurrentObjectRequest> and keeps no state of its own.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.SetCurrentObjectRequest$$serializer;

public final class SetCurrentObjectRequestCompanion {

    public final X6.b_2<SetCurrentObjectRequest> serializer() {
        return SetCurrentObjectRequest$$serializer.INSTANCE;
    }
}
