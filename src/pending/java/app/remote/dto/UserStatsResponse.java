package app.remote.dto;

import com.talvitor.work.data.remote.api.UserStatsResponse$$serializer;

@X6.h_2
public final class UserStatsResponse {
    public static final UserStatsResponseCompanion Companion = new UserStatsResponseCompanion();
    public final int totalShifts;
    public final int totalHours;
    public final double totalEarned;
    public final double averageRating;
    public final int completedPhotos;
    public final int rejectedPhotos;

    public boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof UserStatsResponse)) return false;
        UserStatsResponse other = (UserStatsResponse) p;
        if (this.totalShifts != other.totalShifts) return false;
        if (this.totalHours != other.totalHours) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==. This
        // applies to both double fields.
        if (Double.compare(this.totalEarned, other.totalEarned) != 0) return false;
        if (Double.compare(this.averageRating, other.averageRating) != 0) return false;
        if (this.completedPhotos != other.completedPhotos) return false;
        return this.rejectedPhotos == other.rejectedPhotos;
    }

    @Override
    public int hashCode() {
        // Fields are combined in the same order equals checks them, so adding or reordering a
        // field must touch both methods.
        int hash = p2.c_2.e(this.totalEarned, v.i.c(this.totalHours, Integer.hashCode(this.totalShifts) * 31, 31), 31);
        hash = p2.c_2.e(this.averageRating, hash, 31);
        hash = v.i.c(this.completedPhotos, hash, 31);
        return Integer.hashCode(this.rejectedPhotos) + hash;
    }

    @Override
    public String toString() {
        return androidx.camera.camera2.internal.a_2.q(new StringBuilder("UserStatsResponse(totalShifts=").append(this.totalShifts).append(", totalHours=").append(this.totalHours).append(", totalEarned=").append(this.totalEarned).append(", averageRating=").append(this.averageRating).append(", completedPhotos=").append(this.completedPhotos).append(", rejectedPhotos="), ")", this.rejectedPhotos);
    }

    public UserStatsResponse(int seen1, int totalShifts, int totalHours, double totalEarned, double averageRating, int completedPhotos, int rejectedPhotos) {
        // 63 is binary 111111, one bit per field, so all six fields are required. For example,
        // seen1 = 31 (rejectedPhotos absent) fails.
        if (63 != (seen1 & 63)) {
            b7.U_2.h(seen1, 63, UserStatsResponse$$serializer.descriptor);
            throw null;
        }
        this.totalShifts = totalShifts;
        this.totalHours = totalHours;
        this.totalEarned = totalEarned;
        this.averageRating = averageRating;
        this.completedPhotos = completedPhotos;
        this.rejectedPhotos = rejectedPhotos;
    }
}
