/*
 * Turns three kinds of source into a Java Iterable, chosen by mode. Mode 0 uses a Sequence's own
 * iterator, and mode 1 a new Z6.j_2 over a Z6.h_2. Any other mode wraps, in an IteratorAdapter,
 * the Iterator produced by calling a Function0.
 */
package app.sequence;

import java.util.Iterator;

import C6.Function0;

public final class IterableAdapter implements Iterable, D6.a_2 {
    public final int mode;

    public final Object source;

    public IterableAdapter(Object obj, int i) {
        mode = i;
        source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                return ((Sequence)source).iterator();
            case 1:
                return new Z6.j_2((Z6.h_2)source);
            default:
                // The function is called again on every iterator call, so each pass uses whatever
                // iterator it returns at that moment.
                return new IteratorAdapter((Iterator)((Function0)source).invoke());
        }
    }
}
