/*
 * Gives the single UpdateConsentRequest$$serializer instance as the KSerializer for
 * UpdateConsentRequest values, so each call returns the identical serializer object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.UpdateConsentRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class UpdateConsentRequestCompanion {
    public final KSerializer<UpdateConsentRequest> serializer() {
        return UpdateConsentRequest$$serializer.INSTANCE;
    }
}
