/*
 * Orders lists of several element types by first asking a wrapped comparator and, only when it
 * reports a tie, breaking the tie with a field chosen by mode. Mode 0 handles
 * ForemanInviteResponse, modes 1 and 2 PositionedItem, 3 CoordinatorTaskDto, 4 CuratorPhotoDto,
 * and any other value ThreadDTO. A list holding a different type makes the casts throw
 * ClassCastException.
 */
package app.work.repository;

import app.items.PositionedItem;
import app.remote.dto.ForemanInviteResponse;
import app.sorting.SortKey;
import com.talvitor.work.data.models.ThreadDTO;
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTaskDto;
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto;
import kotlin.comparisons.ComparisonsKt;

import java.time.OffsetDateTime;
import java.util.Comparator;

public final class TaskOrderComparator implements Comparator {
    public final Comparator delegate;
    public final int mode;

    /**
     * The single-argument form picks mode 1, the sortKey tiebreak.
     */
    public TaskOrderComparator(Comparator comparator) {
        this.mode = 1;
        this.delegate = comparator;
    }

    public TaskOrderComparator(Comparator comparator, int mode) {
        this.mode = mode;
        this.delegate = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.mode) {
            case 0:
                int byInvite = this.delegate.compare(left, right);
                // Arguments are swapped, so ties fall to the newer createdAt first; compareValues
                // ranks null below any value, so with the swap a null createdAt goes after the
                // non-null ones.
                return byInvite == 0 ? ComparisonsKt.compareValues(((ForemanInviteResponse) right).createdAt, ((ForemanInviteResponse) left).createdAt) : byInvite;
            case 1:
                int byNode = this.delegate.compare(left, right);
                if (byNode == 0) {
                    SortKey sortKey = ((PositionedItem) left).sortKey;
                    SortKey sortKey2 = ((PositionedItem) right).sortKey;
                    // A non-zero SortKey result decides the order, and zero leaves the pair equal.
                    int byKey = SortKey.COMPARATOR.compare(sortKey, sortKey2);
                    byNode = byKey != 0 ? byKey : 0;
                }
                return byNode;
            case 2:
                int byPosition = this.delegate.compare(left, right);
                // Ties fall to ascending position: positions 3 and 7 give a negative result, so 3
                // comes first.
                return byPosition == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((PositionedItem) left).position), Integer.valueOf(((PositionedItem) right).position)) : byPosition;
            case 3:
                int byDue = this.delegate.compare(left, right);
                if (byDue != 0) {
                    return byDue;
                }
                // tasks without a parseable due date sort last
                String dueAt = ((CoordinatorTaskDto) left).getDueAt();
                OffsetDateTime leftDue;
                if (dueAt == null) {
                    leftDue = OffsetDateTime.MAX;
                } else {
                    try {
                        // A malformed string makes parse throw; the catch turns that into MAX as
                        // well, so two tasks without usable due dates compare as equal.
                        leftDue = OffsetDateTime.parse(dueAt);
                    } catch (Exception e) {
                        leftDue = null;
                    }
                    if (leftDue == null) {
                        leftDue = OffsetDateTime.MAX;
                    }
                }
                String dueAt2 = ((CoordinatorTaskDto) right).getDueAt();
                OffsetDateTime rightDue;
                if (dueAt2 == null) {
                    rightDue = OffsetDateTime.MAX;
                } else {
                    try {
                        rightDue = OffsetDateTime.parse(dueAt2);
                    } catch (Exception e) {
                        rightDue = null;
                    }
                    if (rightDue == null) {
                        rightDue = OffsetDateTime.MAX;
                    }
                }
                return ComparisonsKt.compareValues(leftDue, rightDue);
            case 4:
                int byPhoto = this.delegate.compare(left, right);
                if (byPhoto == 0) {
                    // Timestamps are compared as strings with right before left, which gives
                    // descending text order; a null timestamp on either side is treated as an
                    // empty one.
                    String timestamp = ((CuratorPhotoDto) right).getTimestamp();
                    if (timestamp == null) {
                        timestamp = "";
                    }
                    String timestamp2 = ((CuratorPhotoDto) left).getTimestamp();
                    byPhoto = ComparisonsKt.compareValues(timestamp, timestamp2 != null ? timestamp2 : "");
                }
                return byPhoto;
            default:
                int byThread = this.delegate.compare(left, right);
                // The arguments are swapped here as well, so equal threads fall to the later
                // updatedAt first.
                return byThread == 0 ? ComparisonsKt.compareValues(((ThreadDTO) right).getUpdatedAt(), ((ThreadDTO) left).getUpdatedAt()) : byThread;
        }
    }
}
