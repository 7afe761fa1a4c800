/*
 * One measured item: the constructor derives its main-axis size from its placeables, and
 * placeWithLanes later sets its packed offset, layout size and line and span indexes. Until
 * placed, offset is 0, lineIndex and spanIndex are -1 and mainAxisLayoutSize is Integer.MIN_VALUE.
 * The interface methods expose size, placeable count, lane, per-placeable data and the offset.
 */
package lazylist;

import D.k_2;
import F0.b0_2;

import java.util.List;

public final class LazyListMeasuredItem implements k_2, androidx.compose.foundation.lazy.layout.G_2 {
    public final int index;
    public final Object key;
    public final boolean isVertical;
    public final boolean reverseLayout;
    public final c1.l_2 layoutDirection;
    public final List placeables;
    public final Object contentType;
    public final androidx.compose.foundation.lazy.layout.w_2 itemAnimator;
    public final int mainAxisOffset;
    public final int lane;
    public final int crossAxisSize;
    public final long packedSize;
    public long offset;
    public int lineIndex;
    public int spanIndex;
    public final long placementOffset;
    public int mainAxisLayoutSize;
    public final int mainAxisSize;
    public final int size;

    public LazyListMeasuredItem(int index, Object key, boolean isVertical, int crossAxisSize, int spacing, boolean reverseLayout, c1.l_2 layoutDirection, int beforePadding, int afterPadding, List placeables, long placementOffset, Object contentType, androidx.compose.foundation.lazy.layout.w_2 itemAnimator, long constraints, int mainAxisOffset, int lane) {
        this.index = index;
        this.key = key;
        this.isVertical = isVertical;
        this.crossAxisSize = crossAxisSize;
        this.reverseLayout = reverseLayout;
        this.layoutDirection = layoutDirection;
        this.placeables = placeables;
        this.placementOffset = placementOffset;
        this.contentType = contentType;
        this.itemAnimator = itemAnimator;
        this.mainAxisOffset = mainAxisOffset;
        this.lane = lane;
        this.mainAxisLayoutSize = Integer.MIN_VALUE;
        int size = placeables.size();
        int maxSize = 0;
        // mainAxisSize is the largest placeable extent, reading field c of each placeable when
        // vertical and field a otherwise; an empty placeable list gives 0.
        for (int i = 0; i < size; i++) {
            b0_2 placeable = (b0_2) placeables.get(i);
            maxSize = Math.max(maxSize, this.isVertical ? placeable.c : placeable.a);
        }
        this.mainAxisSize = maxSize;
        int sizeWithSpacing = maxSize + spacing;
        // Negative spacing can push the sum below zero, so it is clamped: maxSize 40 with spacing
        // 8 gives 48, and with spacing -50 gives 0.
        this.size = sizeWithSpacing >= 0 ? sizeWithSpacing : 0;
        // The first argument is the cross-axis size when vertical and the main-axis size
        // otherwise.
        this.packedSize = this.isVertical ? Z7.a_2.d(this.crossAxisSize, maxSize) : Z7.a_2.d(maxSize, this.crossAxisSize);
        this.offset = 0L;
        this.lineIndex = -1;
        this.spanIndex = -1;
    }

    @Override
    public final int a() {
        return this.size;
    }

    @Override
    public final int b() {
        return this.placeables.size();
    }

    @Override
    public final int c() {
        return this.lane;
    }

    @Override
    public final Object d(int placeableIndex) {
        // Returns b() of the placeable at that index, so the index must be below
        // placeables.size().
        return ((b0_2) this.placeables.get(placeableIndex)).b();
    }

    @Override
    public final long e(int placeableIndex) {
        // Every placeable index gets the same item offset.
        return this.offset;
    }

    @Override
    public final int f() {
        return this.mainAxisOffset;
    }

    public final void placeItem(int mainOffset, int crossOffset, int layoutWidth, int layoutHeight) {
        // Passes -1 for both indexes, the same values an unplaced item has.
        placeWithLanes(mainOffset, crossOffset, layoutWidth, layoutHeight, -1, -1);
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    public final void placeWithLanes(int mainOffset, int crossOffset, int layoutWidth, int layoutHeight, int lineIndex, int spanIndex) {
        boolean z = this.isVertical;
        this.mainAxisLayoutSize = z ? layoutHeight : layoutWidth;
        if (!z) {
            // For horizontal items layoutWidth is reused to hold layoutHeight.
            layoutWidth = layoutHeight;
        }
        // Mirror the cross-axis position for right-to-left vertical layouts.
        if (z && this.layoutDirection == c1.l_2.Rtl) {
            // Example: layoutWidth 300, crossOffset 20 and crossAxisSize 100 give a mirrored
            // crossOffset of 180.
            crossOffset = (layoutWidth - crossOffset) - this.crossAxisSize;
        }
        // Arguments are ordered cross then main when vertical and main then cross otherwise, the
        // same order used for packedSize.
        this.offset = z ? Z6.l_2.L(crossOffset, mainOffset) : Z6.l_2.L(mainOffset, crossOffset);
        this.lineIndex = lineIndex;
        this.spanIndex = spanIndex;
    }
}
