/*
 * Immutable pair of counts with value equality: two instances are equal exactly when both
 * pendingCount and totalIncoming match, and hashCode agrees with that; any int values are
 * accepted.
 */
package app.tools.ui2;

public final class InboxCountState {
    public final int pendingCount;
    public final int totalIncoming;

    public InboxCountState(int pendingCount, int totalIncoming) {
        this.pendingCount = pendingCount;
        this.totalIncoming = totalIncoming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxCountState)) {
            return false;
        }
        InboxCountState inboxCountState = (InboxCountState) obj;
        if (this.pendingCount != inboxCountState.pendingCount) {
            return false;
        }
        return this.totalIncoming == inboxCountState.totalIncoming;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is 31 * pendingCount +
        // totalIncoming; for (2, 5) that is 67, and int overflow simply wraps.
        return Integer.hashCode(this.totalIncoming) + (Integer.hashCode(this.pendingCount) * 31);
    }

    @Override
    public final String toString() {
        int count = this.pendingCount;
        StringBuilder sb = new StringBuilder("InboxCountState(pendingCount=");
        sb.append(count);
        sb.append(", totalIncoming=");
        // Yields, for example, "InboxCountState(pendingCount=2, totalIncoming=5)".
        return sb.append(this.totalIncoming).append(")").toString();
    }
}
