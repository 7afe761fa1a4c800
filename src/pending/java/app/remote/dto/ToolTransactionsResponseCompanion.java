/*
 * Returns the single ToolTransactionsResponse$$serializer instance as the KSerializer for
 * ToolTransactionsResponse values; repeated calls all return that one shared object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ToolTransactionsResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class ToolTransactionsResponseCompanion {
    public final KSerializer<ToolTransactionsResponse> serializer() {
        return ToolTransactionsResponse$$serializer.INSTANCE;
    }
}
