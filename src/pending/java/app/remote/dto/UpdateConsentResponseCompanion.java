/*
 * Returns the one shared UpdateConsentResponse$$serializer instance as the KSerializer for
 * UpdateConsentResponse values; repeated calls never build a new serializer.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.UpdateConsentResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class UpdateConsentResponseCompanion {
    public final KSerializer<UpdateConsentResponse> serializer() {
        return UpdateConsentResponse$$serializer.INSTANCE;
    }
}
