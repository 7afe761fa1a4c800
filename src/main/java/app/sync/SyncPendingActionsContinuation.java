/*
 * Carries the suspension state of PendingSyncWorker.syncPendingActions: resume point, last result,
 * an iterator, an index, and the current PendingActionEntity with its type, user, id, payload and
 * timestamp. Resuming stores the result, sets the sign bit of label and calls syncPendingActions
 * again with itself.
 */
package app.sync;

import com.talvitor.work.data.local.database.entities.PendingActionEntity;
import com.talvitor.work.data.offline.PendingSyncWorker;

import java.util.Iterator;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncPendingActionsContinuation extends ContinuationImpl {
    public long timestamp;
    public int index;
    public int label;
    public Object result;
    public final PendingSyncWorker worker;
    /**
     * Left null by this class; only the callee can fill it.
     */
    public Iterator pendingIterator;
    public String actionType;
    public String userId;
    public String actionId;
    public String payload;
    public PendingActionEntity pendingAction;
    public Object current;

    public SyncPendingActionsContinuation(PendingSyncWorker pendingSyncWorker, Continuation continuation) {
        super(continuation);
        this.worker = pendingSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Set syncActions = PendingSyncWorker.SYNC_ACTIONS;
        return worker.syncPendingActions(this);
    }
}
