/*
 * Gives the single MyRateResponse$$serializer instance, typed as the KSerializer for
 * MyRateResponse values; repeated calls return that same object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.MyRateResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class MyRateResponseCompanion {
    public final KSerializer<MyRateResponse> serializer() {
        return MyRateResponse$$serializer.INSTANCE;
    }
}
