/*
 * Carries the suspension state of ScrollController.scrollWithOffsets, including an offset slot;
 * resuming stores the result, flags label with its sign bit and calls that method again with
 * itself.
 */
package app.scroll;

import t6.Continuation;
import v6.ContinuationImpl;

public final class ScrollContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ScrollController controller;
    public long offset;

    public ScrollContinuation(ScrollController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return controller.scrollWithOffsets(0L, 0L, this);
    }
}
