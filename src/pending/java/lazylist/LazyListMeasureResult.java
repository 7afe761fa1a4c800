/*
 * Carries the values handed in at construction (measured line, first visible index, consumed
 * scroll, visible items, paddings, item count, scroll state and offsets) next to a wrapped F0.N_2
 * result. Every F0.N_2 method here forwards to that wrapped measureResult, so this object can be
 * used wherever that result is expected.
 */
package lazylist;

import D.u_2;
import app.scroll.c0_2;

import java.util.List;
import java.util.Map;

public final class LazyListMeasureResult implements u_2, F0.N_2 {
    public final LazyListMeasuredLine measuredLine;
    /**
     * firstVisibleIndex, reverseLayout and consumedScroll are the only non-final fields, so they
     * can change after construction.
     */
    public int firstVisibleIndex;
    public boolean reverseLayout;
    public float consumedScroll;
    public final boolean canScrollForward;
    public final C6.l_2 layoutCallback;
    public final List visibleItems;
    public final int startPadding;
    public final int endPadding;
    public final int itemCount;
    public final c0_2 scrollState;
    public final int maxScrollOffset;
    public final int viewportHeight;
    public final F0.N_2 measureResult;

    /**
     * measureResult is the fifth parameter though it is the last field assigned; the parameter
     * order does not follow the field order.
     */
    public LazyListMeasureResult(LazyListMeasuredLine measuredLine, int firstVisibleIndex, boolean reverseLayout, float consumedScroll, F0.N_2 measureResult, boolean canScrollForward, int reserved, C6.l_2 layoutCallback, List visibleItems, int startPadding, int endPadding, int itemCount, c0_2 scrollState, int maxScrollOffset, int viewportHeight) {
        this.measuredLine = measuredLine;
        this.firstVisibleIndex = firstVisibleIndex;
        this.reverseLayout = reverseLayout;
        this.consumedScroll = consumedScroll;
        this.canScrollForward = canScrollForward;
        this.layoutCallback = layoutCallback;
        this.visibleItems = visibleItems;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.itemCount = itemCount;
        this.scrollState = scrollState;
        this.maxScrollOffset = maxScrollOffset;
        this.viewportHeight = viewportHeight;
        this.measureResult = measureResult;
    }

    @Override // F0.N_2
    public final Map a() {
        return this.measureResult.a();
    }

    @Override // F0.N_2
    public final void b() {
        this.measureResult.b();
    }

    @Override // F0.N_2
    public final C6.l_2 c() {
        return this.measureResult.c();
    }

    @Override // F0.N_2
    public final int getHeight() {
        return this.measureResult.getHeight();
    }

    @Override // F0.N_2
    public final int getWidth() {
        return this.measureResult.getWidth();
    }
}
