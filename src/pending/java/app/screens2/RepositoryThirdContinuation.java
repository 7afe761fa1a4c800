/*
 * Resumption object for ShiftRepository.syncShifts: on resume it stores the result, ORs
 * Integer.MIN_VALUE into label, calls syncShifts with itself, and wraps any value other than
 * u6.a_2.COROUTINE_SUSPENDED in p6.n_2.
 */
package app.screens2;

public final class RepositoryThirdContinuation extends v6.c_2 {
    public int label;
    public Object result;
    public final ShiftRepository owner;

    public RepositoryThirdContinuation(ShiftRepository shiftRepository, t6.e_2 continuation) {
        super(continuation);
        this.owner = shiftRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object syncShifts = owner.syncShifts(this);
        return syncShifts == u6.a_2.COROUTINE_SUSPENDED ? syncShifts : new p6.n_2(syncShifts);
    }
}
