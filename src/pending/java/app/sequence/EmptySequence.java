/*
 * Stateless singleton sequence: drop with any count returns INSTANCE itself, and every iterator
 * call returns the same shared u_2.a object.
 */
package app.sequence;

import java.util.Iterator;

import q6.u_2;

public final class EmptySequence implements Sequence, DroppableSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Sequence drop(int i) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return u_2.a;
    }
}
