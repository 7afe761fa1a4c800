package worker.continuation;

import com.talvitor.work.data.workers.SyncWorker;

import f9.Q_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Saved state for pushData across suspensions. payload, endpoint, token, cursor and queue are not
 * written in this class.
 */
public final class SyncPushContinuation extends v6.c_2 {
    public int stateFlags;
    public Object pendingResult;
    public Object payload;
    public String endpoint;
    public String token;
    public String cursor;
    public Q_2 queue;
    public Object result;
    public final SyncWorker worker;

    public SyncPushContinuation(SyncWorker worker, t6.e_2 continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Sets the resume flag and re-enters the suspended worker method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the other bits are kept.
        this.stateFlags |= Integer.MIN_VALUE;
        AtomicBoolean atomicBoolean = SyncWorker.isSyncing;
        // Passes null as the first argument, so this object is the only state handed to the call.
        return this.worker.pushData(null, this);
    }
}
