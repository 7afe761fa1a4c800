/*
 * Returns the shared ForemanIssueToolRequest$$serializer.INSTANCE as an
 * X6.b_2<ForemanIssueToolRequest> and keeps no state of its own.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ForemanIssueToolRequest$$serializer;

public final class ForemanIssueToolRequestCompanion {

    public final X6.b_2<ForemanIssueToolRequest> serializer() {
        return ForemanIssueToolRequest$$serializer.INSTANCE;
    }
}
