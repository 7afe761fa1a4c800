/*
 * Lazy sequence that stores an upstream sequence, a function and a mode, and builds a new iterator
 * on each iterator call. Modes 0 and 1 get FilteringIterator in its two modes, and any other mode
 * gets ChildrenIterator. No element is read until that iterator is used.
 */
package app.sequence;

import java.util.Iterator;

import C6.Function1;

public final class FilterSequence implements Sequence {
    // 0: skip accepted elements, 1: take while accepted, 2: map each element
    public final int mode;

    public final Function1 predicate;

    public final Sequence sequence;

    public FilterSequence(Sequence sequence2, Function1 function1, int mode) {
        this.mode = mode;
        this.sequence = sequence2;
        this.predicate = function1;
    }

    /**
     * Wraps the given sequence in mode 0 with AcceptAll.instance as the function, whatever mode
     * the argument has.
     */
    public FilterSequence(FilterSequence filterSequence) {
        this.mode = 0;
        AcceptAll accept = AcceptAll.instance;
        this.sequence = filterSequence;
        this.predicate = accept;
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                return new FilteringIterator(this);
            case 1:
                return new FilteringIterator(this, (byte)0);
            default:
                return new ChildrenIterator(this);
        }
    }
}
