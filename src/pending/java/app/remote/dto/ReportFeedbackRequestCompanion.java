/*
 * Returns the single ReportFeedbackRequest$$serializer instance as the KSerializer for
 * ReportFeedbackRequest values, so no new serializer is made per call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ReportFeedbackRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class ReportFeedbackRequestCompanion {
    public final KSerializer<ReportFeedbackRequest> serializer() {
        return ReportFeedbackRequest$$serializer.INSTANCE;
    }
}
