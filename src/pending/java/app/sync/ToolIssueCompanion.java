/*
 * Returns the shared kotlinx.serialization KSerializer singleton for encoding and decoding
 * ToolIssueAction values.
 */
package app.sync;

import X6.KSerializer;

import com.talvitor.work.data.offline.PendingAction$ToolIssue$$serializer;

public final class ToolIssueCompanion {
    public final KSerializer<ToolIssueAction> serializer() {
        return PendingAction$ToolIssue$$serializer.INSTANCE;
    }
}
