/*
 * Resumption object for ShiftRepository.loadTasks: on resume it stores the result, flags label,
 * calls loadTasks with itself, and returns u6.a_2.COROUTINE_SUSPENDED as is or wraps any other
 * value in p6.n_2.
 */
package app.screens2;

public final class RepositoryFifthContinuation extends v6.c_2 {
    public int label;
    public Object result;
    public final ShiftRepository owner;

    public RepositoryFifthContinuation(ShiftRepository shiftRepository, t6.e_2 continuation) {
        super(continuation);
        this.owner = shiftRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadTasks = owner.loadTasks(this);
        return loadTasks == u6.a_2.COROUTINE_SUSPENDED ? loadTasks : new p6.n_2(loadTasks);
    }
}
