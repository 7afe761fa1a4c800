/*
 * Returns the shared ForgotPasswordRequest$$serializer.INSTANCE as an
 * X6.b_2<ForgotPasswordRequest> and keeps no state of its own.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ForgotPasswordRequest$$serializer;

public final class ForgotPasswordRequestCompanion {

    public final X6.b_2<ForgotPasswordRequest> serializer() {
        return ForgotPasswordRequest$$serializer.INSTANCE;
    }
}
