/*
 * Re-enters TeamRepository.fetch when the coroutine resumes. The incoming value goes into result,
 * label gets its sign bit, and fetch receives a null argument plus this continuation.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TeamRepository this$0;

    public FetchContinuation(TeamRepository teamRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objFetch = this.this$0.fetch(null, this);
        // COROUTINE_SUSPENDED is returned untouched; a completed value is boxed.
        return objFetch == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetch : FrameResults.box(objFetch);
    }
}
