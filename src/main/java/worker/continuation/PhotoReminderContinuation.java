package worker.continuation;

import com.talvitor.work.data.workers.PhotoReminderWorker;

/**
 * Saved state for PhotoReminderWorker.doWork across suspensions. Only worker, result and stateFlags are
 * written in this class.
 */
public final class PhotoReminderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PhotoReminderWorker savedWorker;
    public long lastReminderTime;
    public Object result;
    public final PhotoReminderWorker worker;
    public int stateFlags;

    public PhotoReminderContinuation(PhotoReminderWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Sets the resume flag and re-enters the suspended worker method.
    @Override
    public final Object invokeSuspend(Object obj) {
        // result is stored before re-entry so the call sees the value this object resumed with.
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
