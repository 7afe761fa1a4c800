/*
 * Re-enters CuratorRepository.retry when the coroutine resumes. The resumed value is kept in
 * result, label gets its sign bit, and retry is called with null, false, zero and this
 * continuation.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CuratorRepository this$0;

    public RetryContinuation(CuratorRepository curatorRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = curatorRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objRetry = this.this$0.retry(null, false, 0, this);
        // The suspension marker is returned as is; any other outcome is wrapped by
        // FrameResults.box.
        return objRetry == CoroutineSingletons.COROUTINE_SUSPENDED ? objRetry : FrameResults.box(objRetry);
    }
}
