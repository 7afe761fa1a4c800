/*
 * Holds the state of an owner's suspended emit so that emit can pick up again where it stopped.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final ErrorCallback owner;
    public Object result;
    public int stateBits;

    public CollectContinuation(ErrorCallback owner, Continuation<? super Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the state as resumed. Emit is then re-entered with this same
        // continuation and a null value.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
