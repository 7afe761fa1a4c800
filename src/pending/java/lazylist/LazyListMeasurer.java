/*
 * Builds LazyListMeasuredLine objects: measureLine asks lineProvider for a line's first item index
 * and span list, gets fixed cross-axis constraints for each item's slots from createConstraints,
 * has itemFactory create each item and wraps them in a line. constraintsVertical and
 * constraintsSlots are copies of isVertical and slots.
 */
package lazylist;

import D.C_2;
import D.H_2;
import D.d_2;
import D.r;

import java.util.List;

public final class LazyListMeasurer {
    public final boolean isVertical;
    public final C_2 slots;
    public final boolean constraintsVertical;
    public final C_2 constraintsSlots;
    public final int itemCount;
    public final int spacing;
    public final r itemFactory;
    public final H_2 lineProvider;

    public LazyListMeasurer(boolean isVertical, C_2 slots, int itemCount, int spacing, r itemFactory, H_2 lineProvider) {
        this.isVertical = isVertical;
        this.slots = slots;
        this.constraintsVertical = isVertical;
        this.constraintsSlots = slots;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.itemFactory = itemFactory;
        this.lineProvider = lineProvider;
    }

    // Fixed cross-axis constraints covering `span` slots starting at `startSlot`.
    public final long createConstraints(int startSlot, int span) {
        C_2 lazyListSlots = this.constraintsSlots;
        int negative = 0;
        int[] positions = lazyListSlots.b;
        int[] sizes = lazyListSlots.a;
        // A span of 1 uses that slot's size; a wider span runs from the start slot's position to
        // the end of its last slot, e.g. positions 0, 100, 200 and sizes 100 each with start 1 and
        // span 2 give 200 + 100 - 100 = 200.
        int crossAxisSize = span == 1 ? sizes[startSlot] : (positions[(startSlot + span) - 1] + sizes[(startSlot + span) - 1]) - positions[startSlot];
        if (crossAxisSize < 0) {
            crossAxisSize = 0;
        }
        // When vertical the first pair of arguments is pinned to the size and the second pair
        // spans 0 to Integer.MAX_VALUE; the horizontal branch swaps the pairs.
        if (this.constraintsVertical) {
            if (crossAxisSize < 0) {
                negative = 1;
            }
            if (negative == 0) {
                return Z7.c_2.H(crossAxisSize, crossAxisSize, 0, Integer.MAX_VALUE);
            }
            Z6.b_2.Q("width(" + crossAxisSize + ") must be >= 0");
            throw null;
        }
        if (crossAxisSize < 0) {
            negative = 1;
        }
        if (negative == 0) {
            return Z7.c_2.H(0, Integer.MAX_VALUE, crossAxisSize, crossAxisSize);
        }
        Z6.b_2.Q("height(" + crossAxisSize + ") must be >= 0");
        throw null;
    }

    public final LazyListMeasuredLine measureLine(int lineIndex) {
        C0.b_2 lineItems = this.lineProvider.b(lineIndex);
        List spans = (List) lineItems.c;
        int size = spans.size();
        int firstItemIndex = lineItems.b;
        int startSlot = 0;
        // No spacing is added for an empty line or for the line that ends at the last item, e.g.
        // itemCount 10, first index 8 and 2 items give 0.
        int lineSpacing = (size == 0 || firstItemIndex + size == this.itemCount) ? 0 : this.spacing;
        LazyListMeasuredItem[] items = new LazyListMeasuredItem[size];
        for (int itemIndex = 0; itemIndex < size; itemIndex++) {
            long constraints = createConstraints(startSlot, (int) ((d_2) spans.get(itemIndex)).a);
            LazyListMeasuredItem item = this.itemFactory.a(firstItemIndex + itemIndex, startSlot, (int) ((d_2) spans.get(itemIndex)).a, lineSpacing, constraints);
            // startSlot advances by each span, so the next item's constraints and slot begin right
            // after this one's.
            startSlot += (int) ((d_2) spans.get(itemIndex)).a;
            items[itemIndex] = item;
        }
        // isVertical is passed as the line's reverseLayout argument.
        return new LazyListMeasuredLine(lineIndex, items, this.slots, (List) lineItems.c, this.isVertical, lineSpacing);
    }
}
