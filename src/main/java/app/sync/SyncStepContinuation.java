/*
 * Saves the suspension state of PendingActionRepository.enqueueAction; on resume it records the
 * incoming result, marks label and calls that method again with itself.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PendingActionRepository syncSource;
    public PendingActionRepository owner;

    public SyncStepContinuation(PendingActionRepository pendingActionRepository, Continuation continuation) {
        super(continuation);
        this.syncSource = pendingActionRepository;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the callee it is being resumed rather than called anew.
        this.label |= Integer.MIN_VALUE;
        return syncSource.enqueueAction(null, null, this);
    }
}
