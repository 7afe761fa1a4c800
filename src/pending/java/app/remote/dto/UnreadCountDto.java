package app.remote.dto;

import kotlinx.serialization.Serializable;

@Serializable
public final class UnreadCountDto {

    public static final UnreadCountDtoCompanion Companion = new UnreadCountDtoCompanion();
    public final int count;

    /**
     * Bit 1 of seen0 marks count as present in the input. When it is clear, count falls back to 0,
     * so a missing field and an explicit zero look identical.
     */
    public UnreadCountDto(int seen0, int count) {
        this.count = (seen0 & 1) == 0 ? 0 : count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails the instanceof check, so equals returns false.
        if (!(other instanceof UnreadCountDto)) {
            return false;
        }
        UnreadCountDto unreadCountDto = (UnreadCountDto) other;
        return this.count == unreadCountDto.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return androidx.camera.camera2.internal.a_2.q(new StringBuilder("UnreadCountDto(count="), ")", this.count);
    }
}
