package app.remote.dto;

import kotlinx.serialization.Serializable;

@Serializable
public final class IdleAllResponse {

    public static final IdleAllResponseCompanion Companion = new IdleAllResponseCompanion();
    public final int started;
    public final int skipped;
    public final int delivered;

    /**
     * seen0 carries one presence bit per field in declaration order: 1 for started, 2 for skipped,
     * 4 for delivered. A clear bit leaves that field at 0. For example, seen0 = 5 keeps started
     * and delivered and zeroes skipped.
     */
    public IdleAllResponse(int seen0, int started, int skipped, int delivered) {
        if ((seen0 & 1) == 0) {
            this.started = 0;
        } else {
            this.started = started;
        }
        if ((seen0 & 2) == 0) {
            this.skipped = 0;
        } else {
            this.skipped = skipped;
        }
        if ((seen0 & 4) == 0) {
            this.delivered = 0;
        } else {
            this.delivered = delivered;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdleAllResponse)) {
            return false;
        }
        IdleAllResponse idleAllResponse = (IdleAllResponse) other;
        // All three counters must match. A null argument fails the instanceof check first, so
        // equals returns false.
        return this.started == idleAllResponse.started && this.skipped == idleAllResponse.skipped && this.delivered == idleAllResponse.delivered;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.delivered) + v.i.c(this.skipped, Integer.hashCode(this.started) * 31, 31);
    }

    @Override
    public final String toString() {
        return androidx.camera.camera2.internal.a_2.q(new StringBuilder("IdleAllResponse(started=").append(this.started)
                .append(", skipped=").append(this.skipped).append(", delivered="), ")", this.delivered);
    }
}
