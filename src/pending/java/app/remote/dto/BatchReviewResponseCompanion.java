/*
 * Returns the shared BatchReviewResponse$$serializer.INSTANCE as an X6.b_2<BatchReviewResponse>
 * and holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.BatchReviewResponse$$serializer;

public final class BatchReviewResponseCompanion {

    public final X6.b_2<BatchReviewResponse> serializer() {
        return BatchReviewResponse$$serializer.INSTANCE;
    }
}
