/*
 * Carries the suspension state of PendingSyncWorker.syncFlush: the resume point, the last result,
 * and slots for the payload, ids, retry flag, timestamp and a completion callback. On resume it
 * stores the result, sets the sign bit of label and calls syncFlush again with itself.
 */
package app.sync;

import com.talvitor.work.data.offline.PendingSyncWorker;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncFlushContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PendingSyncWorker worker;
    public String payload;
    public PendingSyncWorker activeWorker;
    public boolean isRetry;
    public String actionId;
    public String userId;
    /**
     * A callback with no arguments; nothing in this class sets or calls it.
     */
    public kotlin.jvm.functions.Function0 onDone;
    public long timestamp;

    public SyncFlushContinuation(PendingSyncWorker pendingSyncWorker, Continuation continuation) {
        super(continuation);
        this.worker = pendingSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Set syncActions = PendingSyncWorker.SYNC_ACTIONS;
        return worker.syncFlush(null, null, 0L, false, null, null, this);
    }
}
