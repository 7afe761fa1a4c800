/*
 * Adapts a PhotoStatus boundary source to Android's SegmentFinder. Each of the four lookups passes
 * its offset on unchanged and returns PhotoStatus's answer as is, including any value meaning no
 * further boundary.
 */
package app.text.segment;

import android.text.SegmentFinder;

public final class BoundarySegmentFinder extends SegmentFinder {
    public final PhotoStatus boundaries;

    public BoundarySegmentFinder(PhotoStatus boundaries) {
        this.boundaries = boundaries;
    }

    public int nextEndBoundary(int offset) {
        return this.boundaries.nextEnd(offset);
    }

    public int nextStartBoundary(int offset) {
        return this.boundaries.nextStart(offset);
    }

    public int previousEndBoundary(int offset) {
        return this.boundaries.previousEnd(offset);
    }

    public int previousStartBoundary(int offset) {
        return this.boundaries.previousStart(offset);
    }
}
