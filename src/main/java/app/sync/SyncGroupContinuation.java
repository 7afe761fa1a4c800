/*
 * Carries the suspension state of PendingSyncWorker.syncGroup: resume point, last result and a
 * worker slot. Resuming stores the result, flags label with its sign bit and calls syncGroup again
 * with itself.
 */
package app.sync;

import com.talvitor.work.data.offline.PendingSyncWorker;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncGroupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PendingSyncWorker worker;
    /**
     * Unlike the final worker, this class leaves it unset.
     */
    public PendingSyncWorker activeWorker;

    public SyncGroupContinuation(PendingSyncWorker pendingSyncWorker, Continuation continuation) {
        super(continuation);
        this.worker = pendingSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Set syncActions = PendingSyncWorker.SYNC_ACTIONS;
        return worker.syncGroup(null, null, null, this);
    }
}
