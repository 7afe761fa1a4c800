/*
 * Saves the suspension state of PendingActionRepository.deletePendingAction; when resumed it
 * records the result and calls that method again with itself.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncDelayContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PendingActionRepository syncSource;
    public PendingActionRepository owner;

    public SyncDelayContinuation(PendingActionRepository pendingActionRepository, Continuation continuation) {
        super(continuation);
        this.syncSource = pendingActionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this call as a resumption, while the lower bits keep the
        // resume point.
        this.label |= Integer.MIN_VALUE;
        return syncSource.deletePendingAction(0L, this);
    }
}
