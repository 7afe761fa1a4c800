/*
 * Returns the single GroupThreadResponse$$serializer instance as the KSerializer for
 * GroupThreadResponse values; every caller receives that same serializer object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.GroupThreadResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class GroupThreadResponseCompanion {
    public final KSerializer<GroupThreadResponse> serializer() {
        return GroupThreadResponse$$serializer.INSTANCE;
    }
}
