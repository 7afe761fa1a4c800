/*
 * Lazy iterator over a FilterSequence's upstream that reads ahead one element and caches it in
 * nextValue. state is a three-way flag: -1 means not yet computed, 1 means nextValue is ready, and
 * 0 means iteration has ended. hasNext and next both compute on demand when state is -1, and next
 * resets it to -1 after handing out the value. Calling hasNext repeatedly therefore reads no
 * further upstream elements. Mode 0 computes with computeNext and mode 1 with computeNextByte.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, D6.a_2 {
    public final int mode;

    public Object nextValue;

    public int state;

    public final Iterator iterator;
    public final Sequence sequence;

    public FilteringIterator(FilterSequence sequence_) {
        mode = 0;
        this.sequence = sequence_;
        this.iterator = sequence_.sequence.iterator();
        this.state = -1;
    }

    public FilteringIterator(FilterSequence sequence_, byte ignored) {
        mode = 1;
        this.sequence = sequence_;
        this.iterator = ((FilterSequence) sequence_).sequence.iterator();
        this.state = -1;
    }

    // Skips elements the predicate accepts and stops at the first rejected one.
    public void computeNext() {
        // Example, with a predicate accepting even numbers over 2, 4, 5, 6. 2 and 4 are discarded,
        // then 5 is cached with state 1. After 5 is taken, the next call discards 6, finds
        // upstream empty and sets state 0.
        while (true) {
            Iterator iterator_ = this.iterator;
            if (!iterator_.hasNext()) {
                break;
            }
            Object next = iterator_.next();
            FilterSequence this_filter_sequence = (FilterSequence) this.sequence;
            if (!((Boolean)this_filter_sequence.predicate.invoke(next))) {
                this.nextValue = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    // Yields the next element only while the predicate accepts it.
    public void computeNextByte() {
        // Reads at most one element per call. Over 1, 2, 9, 3 with predicate x < 5, calls yield 1
        // and 2, then 9 fails and state becomes 0. Because state is no longer -1, no later call
        // recomputes, and 3 is never read.
        Iterator iterator_ = this.iterator;
        if (iterator_.hasNext()) {
            Object next = iterator_.next();
            if (((Boolean) ((FilterSequence) this.sequence).predicate.invoke(next)).booleanValue()) {
                this.state = 1;
                this.nextValue = next;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                if (this.state == -1) {
                    computeNext();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    computeNextByte();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0: {
                int i = this.state;
                if (i == -1) {
                    computeNext();
                }
                // next works without a prior hasNext because of the compute above; it throws only
                // once state says iteration has ended.
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object next = this.nextValue;
                // Clearing nextValue drops the reference to the returned element, and state -1
                // makes the following hasNext or next read ahead again.
                this.nextValue = null;
                this.state = -1;
                return next;
            }
            default: {
                int i2 = this.state;
                if (i2 == -1) {
                    computeNextByte();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object next = this.nextValue;
                this.nextValue = null;
                this.state = -1;
                return next;
            }
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
