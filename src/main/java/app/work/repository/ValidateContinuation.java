/*
 * Re-enters CuratorRepository.validate when the coroutine resumes. The resumed value is stored in
 * result, label gets its sign bit, and validate is called with a null argument and this
 * continuation.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CuratorRepository this$0;

    public ValidateContinuation(CuratorRepository curatorRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = curatorRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objValidate = this.this$0.validate(null, this);
        // The suspension marker is handed back untouched so the caller suspends too; a finished
        // value is boxed.
        return objValidate == CoroutineSingletons.COROUTINE_SUSPENDED ? objValidate : FrameResults.box(objValidate);
    }
}
