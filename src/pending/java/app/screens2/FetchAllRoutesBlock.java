/*
 * Resumption object that, on each resume, stores the result, flags the sign bit of label and calls
 * submitWorkerStatus on the owning ShiftRepository, returning u6.a_2.COROUTINE_SUSPENDED unchanged
 * and wrapping any other value in p6.n_2.
 */
package app.screens2;

public final class FetchAllRoutesBlock extends v6.c_2 {
    public Object result;
    public int label;
    public final ShiftRepository owner;

    public FetchAllRoutesBlock(ShiftRepository shiftRepository, t6.e_2 continuation) {
        super(continuation);
        this.owner = shiftRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object syncPendingShift = owner.submitWorkerStatus(this);
        return syncPendingShift == u6.a_2.COROUTINE_SUSPENDED ? syncPendingShift : new p6.n_2(syncPendingShift);
    }
}
