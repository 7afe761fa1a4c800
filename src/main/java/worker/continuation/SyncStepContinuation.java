package worker.continuation;

import com.talvitor.work.data.workers.SyncWorker;

/**
 * Saved state for SyncWorker.doWork across suspensions. Only worker, result and stateFlags are written
 * in this class.
 */
public final class SyncStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object pendingResult;
    public kotlinx.coroutines.sync.Mutex syncState;
    public Object result;
    public final SyncWorker worker;
    public int stateFlags;

    public SyncStepContinuation(SyncWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Sets the resume flag and re-enters the suspended worker method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits stay unchanged.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
