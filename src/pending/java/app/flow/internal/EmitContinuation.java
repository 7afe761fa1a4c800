/*
 * Holds the state of a ToggleCollector's emit across a suspension. The collected value and
 * upstream collector stored here are kept between steps.
 */
package app.flow.internal;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.screens.callbacks.ToggleCollector;

public final class EmitContinuation extends ContinuationImpl {
    public Object collected;
    public Object lastInput;
    public final ToggleCollector owner;
    public int stateBits;
    public ToggleCollector upstream;

    public EmitContinuation(ToggleCollector owner, Continuation<? super Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.lastInput = result;
        // Setting the sign bit marks the state as resumed. Emit is then re-entered with a null
        // value and this continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
