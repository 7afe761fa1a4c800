/*
 * Resumption object for ShiftRepository.refreshWorkers: each resume stores the result, sets the
 * sign bit of label, calls refreshWorkers with itself, and returns u6.a_2.COROUTINE_SUSPENDED
 * unchanged or any other value wrapped in p6.n_2.
 */
package app.screens2;

public final class RepositoryFourthContinuation extends v6.c_2 {
    public int label;
    public Object result;
    public final ShiftRepository owner;

    public RepositoryFourthContinuation(ShiftRepository shiftRepository, t6.e_2 continuation) {
        super(continuation);
        this.owner = shiftRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object refreshWorkers = owner.refreshWorkers(this);
        return refreshWorkers == u6.a_2.COROUTINE_SUSPENDED ? refreshWorkers : new p6.n_2(refreshWorkers);
    }
}
