/*
 * Saved state for SyncWorker.pullData across suspensions, keeping a pending value, a cursor, an
 * endpoint and a token. invokeSuspend stores the resumed value and re-enters pullData with null as
 * the first argument and this object as the continuation.
 */
package worker.continuation;

import com.talvitor.work.data.workers.SyncWorker;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SyncPullContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object pending;
    public String cursor;
    public String endpoint;
    public String token;
    public Object result;
    public int stateFlags;
    public final SyncWorker worker;

    public SyncPullContinuation(SyncWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Sets the resume flag and re-enters the suspended worker method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        AtomicBoolean atomicBoolean = SyncWorker.isSyncing;
        return this.worker.pullData(null, this);
    }
}
