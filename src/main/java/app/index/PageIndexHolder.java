/*
 * Holds the page index in a Compose snapshot state seeded with PageIndexState(initialPage);
 * structural equality means writing an equal state is not a change.
 */
package app.index;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class PageIndexHolder implements PageIndexProvider {
    public final ParcelableSnapshotMutableState state;

    public PageIndexHolder(int initialPage) {
        this.state = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(new PageIndexState(initialPage), SnapshotStateKt.structuralEqualityPolicy());
    }
}
