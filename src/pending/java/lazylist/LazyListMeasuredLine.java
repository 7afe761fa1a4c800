/*
 * A row of measured items sharing one line index; the constructor takes the largest item
 * mainAxisSize plus spacing, clamped at 0, and placeItems places each item in turn at the cross
 * offset of its starting slot.
 */
package lazylist;

import D.C_2;
import D.d_2;

import java.util.List;

public final class LazyListMeasuredLine {
    public final int index;
    public final LazyListMeasuredItem[] items;
    public final C_2 slots;
    public final List spans;
    public final boolean reverseLayout;
    public final int spacing;
    public final int mainAxisSize;
    public final int sizeWithSpacing;

    public LazyListMeasuredLine(int index, LazyListMeasuredItem[] items, C_2 slots, List spans, boolean reverseLayout, int spacing) {
        this.index = index;
        this.items = items;
        this.slots = slots;
        this.spans = spans;
        this.reverseLayout = reverseLayout;
        this.spacing = spacing;
        int maxSize = 0;
        for (LazyListMeasuredItem item : items) {
            maxSize = Math.max(maxSize, item.mainAxisSize);
        }
        this.mainAxisSize = maxSize;
        int withSpacing = maxSize + this.spacing;
        this.sizeWithSpacing = withSpacing >= 0 ? withSpacing : 0;
    }

    public final LazyListMeasuredItem[] placeItems(int mainOffset, int mainLimit, int crossAxisOffset) {
        LazyListMeasuredItem[] lineItems = this.items;
        int length = lineItems.length;
        int itemIndex = 0;
        int spanIndex = 0;
        int slot = 0;
        while (itemIndex < length) {
            LazyListMeasuredItem item = lineItems[itemIndex];
            int nextSpanIndex = spanIndex + 1;
            int span = (int) ((d_2) this.spans.get(spanIndex)).a;
            // Item i starts at the slot equal to the sum of earlier spans, e.g. spans 1, 2, 1
            // start at slots 0, 1, 3, and its cross offset is slots.b at that slot. When
            // reverseLayout is true the line index goes to lineIndex and the slot to spanIndex,
            // otherwise the two swap; spans needs at least one entry per item.
            item.placeWithLanes(mainOffset, this.slots.b[slot], mainLimit, crossAxisOffset, this.reverseLayout ? this.index : slot, this.reverseLayout ? slot : this.index);
            slot += span;
            itemIndex++;
            spanIndex = nextSpanIndex;
        }
        return lineItems;
    }
}
