/*
 * Presents either an Iterator or an Iterable as a Kotlin Sequence, with mode telling which kind
 * value holds.
 */
package app.sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class IterableWrapper implements Sequence {
    public final int mode;

    public final Object value;

    public IterableWrapper(Object obj, int i) {
        mode = i;
        value = obj;
    }

    @Override
    public final Iterator iterator() {
        // Mode 0 returns the stored iterator itself, so a second pass gets the same, already
        // consumed iterator. Any other mode asks the Iterable for a fresh iterator each time.
        switch (mode) {
            case 0:
                return (Iterator) value;
            default:
                return ((Iterable) value).iterator();
        }
    }
}
