/*
 * Continuation for TeamRepository.list, which takes only a continuation. Each resume stores the
 * incoming value in result, marks label with its sign bit, and calls list again with this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public TeamRepository L$0;
    public int label;
    public Object result;
    public final TeamRepository this$0;

    public ListContinuation(TeamRepository teamRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objList = this.this$0.list(this);
        // A suspension goes back unchanged so the caller also suspends; a completed value is
        // wrapped by FrameResults.box.
        return objList == CoroutineSingletons.COROUTINE_SUSPENDED ? objList : FrameResults.box(objList);
    }
}
