/*
 * Carries the suspension state of PendingSyncWorker.doWork, with slots for a Mutex and an
 * intermediate result. Resuming stores the incoming value in input, flags label and calls doWork
 * again with itself.
 */
package app.sync;

import com.talvitor.work.data.offline.PendingSyncWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncLoopContinuation extends ContinuationImpl {
    public int label;
    public Object input;
    public final PendingSyncWorker worker;
    public kotlinx.coroutines.sync.Mutex channel;
    public Object stepResult;

    public SyncLoopContinuation(PendingSyncWorker pendingSyncWorker, Continuation continuation) {
        super(continuation);
        this.worker = pendingSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
