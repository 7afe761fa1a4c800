/*
 * Saved state for SyncWorker.fetchData across suspensions, keeping a cursor and an endpoint
 * string. invokeSuspend stores the resumed value and re-enters fetchData with this object as its
 * only argument.
 */
package worker.continuation;

import com.talvitor.work.data.workers.SyncWorker;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SyncFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SyncWorker savedWorker;
    public String cursor;
    public String endpoint;
    public Object result;
    public final SyncWorker worker;
    public int stateFlags;

    public SyncFetchContinuation(SyncWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Sets the resume flag and re-enters the suspended worker method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so the lower bits of stateFlags are preserved.
        this.stateFlags |= Integer.MIN_VALUE;
        AtomicBoolean atomicBoolean = SyncWorker.isSyncing;
        return this.worker.fetchData(this);
    }
}
