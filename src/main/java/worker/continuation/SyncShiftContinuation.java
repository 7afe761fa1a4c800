/*
 * Saved state for SyncWorker.syncShifts across suspensions, holding a cursor, an endpoint, an
 * iterator and the current ShiftEntity. invokeSuspend stores the resumed value and re-enters
 * syncShifts with this object as its only argument.
 */
package worker.continuation;

import com.talvitor.work.data.local.database.entities.ShiftEntity;
import com.talvitor.work.data.workers.SyncWorker;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SyncShiftContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int stateFlags;
    public SyncWorker savedWorker;
    public String cursor;
    public String endpoint;
    public Iterator shiftIterator;
    public ShiftEntity shift;
    public Object result;
    public final SyncWorker worker;

    public SyncShiftContinuation(SyncWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Sets the resume flag and re-enters the suspended worker method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets just the top bit; the lower bits of stateFlags stay as
        // they were.
        this.stateFlags |= Integer.MIN_VALUE;
        AtomicBoolean atomicBoolean = SyncWorker.isSyncing;
        return this.worker.syncShifts(this);
    }
}
