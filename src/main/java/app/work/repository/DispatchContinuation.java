/*
 * Re-enters CuratorRepository.dispatch, which takes only a continuation. Each resume keeps the
 * incoming value in result, sets the sign bit of label, and calls dispatch with this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CuratorRepository this$0;

    /**
     * super(continuation) links the completion that receives dispatch's final value.
     */
    public DispatchContinuation(CuratorRepository curatorRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = curatorRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objDispatch = this.this$0.dispatch(this);
        // The marker is returned as is; a finished value goes through FrameResults.box.
        return objDispatch == CoroutineSingletons.COROUTINE_SUSPENDED ? objDispatch : FrameResults.box(objDispatch);
    }
}
