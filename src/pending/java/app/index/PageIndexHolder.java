package app.index;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class PageIndexHolder implements PageIndexProvider {
    public final ParcelableSnapshotMutableState state;

    /**
     * The page index lives in snapshot state and starts at initialPage.
     */
    public PageIndexHolder(int initialPage) {
        this.state = W.e_2.J(new PageIndexState(initialPage), W.m0_2.e);
    }
}
