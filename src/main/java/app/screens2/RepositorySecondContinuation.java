/*
 * Resumption object for ShiftRepository.reportShift: each resume stores the incoming result, ORs
 * Integer.MIN_VALUE into label, and calls reportShift on the owning repository with itself.
 */
package app.screens2;

public final class RepositorySecondContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ShiftRepository owner;
    public ShiftRepository repository;

    public RepositorySecondContinuation(ShiftRepository shiftRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = shiftRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.reportShift(this);
    }
}
