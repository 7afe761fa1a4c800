package app.remote.dto;

import com.talvitor.work.data.remote.api.AiSettingsRequest$$serializer;

@X6.h_2
public final class AiSettingsRequest {
    public static final AiSettingsRequestCompanion Companion = new AiSettingsRequestCompanion();
    public final int threshold;

    /**
     * Equality and hashing depend only on threshold.
     */
    public boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof AiSettingsRequest)) return false;
        AiSettingsRequest other = (AiSettingsRequest) p;
        return this.threshold == other.threshold;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.threshold);
    }

    @Override
    public String toString() {
        return androidx.camera.camera2.internal.a_2.q(new StringBuilder("AiSettingsRequest(threshold="), ")", this.threshold);
    }

    /**
     * Constructor for building a request in code; no presence check applies.
     */
    public AiSettingsRequest(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Used on decode. Bit 1 of seen1 marks threshold as present. When it is clear, construction
     * never completes, so threshold is required.
     */
    public AiSettingsRequest(int seen1, int threshold) {
        if ((seen1 & 1) == 0) {
            b7.U_2.h(seen1, 1, AiSettingsRequest$$serializer.descriptor);
            throw null;
        }
        this.threshold = threshold;
    }
}
