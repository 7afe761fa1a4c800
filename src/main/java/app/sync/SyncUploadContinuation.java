/*
 * Carries the suspension state of PendingSyncWorker.syncUpload: resume point, last result, retry
 * flag, ids, timestamp, a worker slot and a completion callback. Resuming stores the result, sets
 * the sign bit of label and calls syncUpload again with itself.
 */
package app.sync;

import com.talvitor.work.data.offline.PendingSyncWorker;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncUploadContinuation extends ContinuationImpl {
    public int label;
    public final PendingSyncWorker worker;
    public Object result;
    public boolean isRetry;
    public String actionId;
    public String userId;
    public PendingSyncWorker activeWorker;
    public kotlin.jvm.functions.Function0 onDone;
    public long timestamp;

    public SyncUploadContinuation(PendingSyncWorker pendingSyncWorker, Continuation continuation) {
        super(continuation);
        this.worker = pendingSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks re-entry, and the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        Set syncActions = PendingSyncWorker.SYNC_ACTIONS;
        return worker.syncUpload(null, 0L, false, null, null, this);
    }
}
