/*
 * Gives the one CuratorIssueToolRequest$$serializer instance as the KSerializer for
 * CuratorIssueToolRequest values, so every call returns the identical serializer object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.CuratorIssueToolRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class CuratorIssueToolRequestCompanion {
    public final KSerializer<CuratorIssueToolRequest> serializer() {
        return CuratorIssueToolRequest$$serializer.INSTANCE;
    }
}
