/*
 * Iterator with two behaviours chosen by constructor. Built from a FilterSequence, it walks the
 * inner sequence and returns each element passed through that sequence's function. Built from a
 * Z6.j_2, it casts each element to View and descends into any ViewGroup that has children. It
 * keeps the iterators it must return to in an ArrayList held in state. Neither mode supports
 * removal.
 */
package app.sequence;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import q6.t_2;

public final class ChildrenIterator implements Iterator, D6.a_2 {
    public final int mode;

    /**
     * Holds the FilterSequence in mode 0 and the list of saved parent iterators in mode 1, so its
     * cast depends on mode.
     */
    public final Object state;

    /**
     * The iterator being read now; in mode 1 it is swapped whenever the walk enters a group or
     * climbs back out.
     */
    public Iterator iterator;

    public ChildrenIterator(Z6.j_2 iterator_) {
        this.mode = 1;
        this.state = new ArrayList();
        this.iterator = iterator_;
    }

    public ChildrenIterator(FilterSequence seq) {
        this.mode = 0;
        this.state = seq;
        this.iterator = seq.sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return ((FilterSequence) this.state).predicate.invoke(this.iterator.next());
            default:
                // Depth-first walk: descend into view groups, then resume the parent iterators.
                Object next = this.iterator.next();
                View view = (View) next;
                ViewGroup viewGroup = null;
                if ((view instanceof ViewGroup)) {
                    viewGroup = (ViewGroup)view;
                }
                Iterator it = null;
                if ((viewGroup != null)) {
                    it = new Z6.j_2(viewGroup, 8);
                }
                ArrayList arrayList = (ArrayList) this.state;
                // A group with at least one child saves the current iterator and switches to the
                // child's. An empty group or a plain view is returned with no descent.
                if ((it != null && it.hasNext())) {
                    arrayList.add(this.iterator);
                    this.iterator = it;
                } else {
                    // While the current iterator is exhausted and saved iterators remain, it is
                    // replaced by one drawn from arrayList. This keeps hasNext on the current
                    // iterator true for as long as the whole walk has elements left.
                    while ((!this.iterator.hasNext()) && (!arrayList.isEmpty())) {
                        this.iterator = (Iterator)q6.n_2.M0(arrayList);
                        t_2.v0(arrayList);
                    }
                }
                return next;
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
