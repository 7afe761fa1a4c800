/*
 * Returns the shared BatchReviewRequest$$serializer.INSTANCE as an X6.b_2<BatchReviewRequest> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.BatchReviewRequest$$serializer;

public final class BatchReviewRequestCompanion {

    public final X6.b_2<BatchReviewRequest> serializer() {
        return BatchReviewRequest$$serializer.INSTANCE;
    }
}
