/*
 * Saved state for SyncWorker.pushData across suspensions: a pending result, a payload, endpoint,
 * token and cursor strings, and a retrofit2 Response in the field named queue. invokeSuspend
 * stores the resumed value and re-enters pushData with null and this object.
 */
package worker.continuation;

import com.talvitor.work.data.workers.SyncWorker;

import retrofit2.Response;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SyncPushContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int stateFlags;
    public Object pendingResult;
    public Object payload;
    public String endpoint;
    public String token;
    public String cursor;
    public Response queue;
    public Object result;
    public final SyncWorker worker;

    public SyncPushContinuation(SyncWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Sets the resume flag and re-enters the suspended worker method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top-bit OR leaves the lower stateFlags bits intact.
        this.stateFlags |= Integer.MIN_VALUE;
        AtomicBoolean atomicBoolean = SyncWorker.isSyncing;
        return this.worker.pushData(null, this);
    }
}
