package app.remote.dto;

@X6.h_2
public final class AiSettingsResponse {
    public static final AiSettingsResponseCompanion Companion = new AiSettingsResponseCompanion();
    public final int threshold;

    public boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof AiSettingsResponse)) return false;
        AiSettingsResponse other = (AiSettingsResponse) p;
        return this.threshold == other.threshold;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.threshold);
    }

    @Override
    public String toString() {
        return androidx.camera.camera2.internal.a_2.q(new StringBuilder("AiSettingsResponse(threshold="), ")", this.threshold);
    }

    /**
     * Unlike AiSettingsRequest, threshold is optional here. A clear bit 1 yields 0, so a missing
     * field and an explicit 0 look alike.
     */
    public AiSettingsResponse(int seen1, int threshold) {
        if ((seen1 & 1) == 0) {
            this.threshold = 0;
        } else {
            this.threshold = threshold;
        }
    }
}
