/*
 * Resumption object for ShiftRepository.loadShiftDetails: each resume stores the result, flags
 * label, calls loadShiftDetails with null and itself, and returns u6.a_2.COROUTINE_SUSPENDED
 * unchanged or other values wrapped in p6.n_2.
 */
package app.screens2;

public final class RepositorySixthContinuation extends v6.c_2 {
    public int label;
    public Object result;
    public final ShiftRepository owner;

    public RepositorySixthContinuation(ShiftRepository shiftRepository, t6.e_2 continuation) {
        super(continuation);
        this.owner = shiftRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadShiftDetails = owner.loadShiftDetails(null, this);
        return loadShiftDetails == u6.a_2.COROUTINE_SUSPENDED ? loadShiftDetails : new p6.n_2(loadShiftDetails);
    }
}
