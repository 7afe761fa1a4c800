package app.remote.dto;

import com.talvitor.work.data.remote.api.BatchReviewResponse$$serializer;

@X6.h_2
public final class BatchReviewResponse {
    public static final BatchReviewResponseCompanion Companion = new BatchReviewResponseCompanion();
    public final boolean success;
    public final int processed;
    public final int total;

    public boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof BatchReviewResponse)) return false;
        BatchReviewResponse other = (BatchReviewResponse) p;
        if (this.success != other.success) return false;
        if (this.processed != other.processed) return false;
        return this.total == other.total;
    }

    @Override
    public int hashCode() {
        // Combines success, processed and total in the order equals compares them.
        return Integer.hashCode(this.total) + v.i.c(this.processed, Boolean.hashCode(this.success) * 31, 31);
    }

    @Override
    public String toString() {
        return androidx.camera.camera2.internal.a_2.q(new StringBuilder("BatchReviewResponse(success=").append(this.success).append(", processed=").append(this.processed).append(", total="), ")", this.total);
    }

    /**
     * Argument order differs from bit order: success comes last but is bit 1 and the only required
     * field. processed (bit 2) and total (bit 4) default to 0, so seen1 = 1 gives 0 and 0.
     */
    public BatchReviewResponse(int seen1, int processed, int total, boolean success) {
        if (1 != (seen1 & 1)) {
            b7.U_2.h(seen1, 1, BatchReviewResponse$$serializer.descriptor);
            throw null;
        }
        this.success = success;
        if ((seen1 & 2) == 0) {
            this.processed = 0;
        } else {
            this.processed = processed;
        }
        if ((seen1 & 4) == 0) {
            this.total = 0;
        } else {
            this.total = total;
        }
    }
}
