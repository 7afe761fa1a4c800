/*
 * Re-enters ChatRequestsRepository.refresh, which takes only a continuation. Each resume keeps the
 * incoming value in result, sets the sign bit of label, and calls refresh with this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatRequestsRepository this$0;

    /**
     * super(continuation) links the completion that receives refresh's final value.
     */
    public RefreshContinuation(ChatRequestsRepository chatRequestsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = chatRequestsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objRefresh = this.this$0.refresh(this);
        // The suspension marker is returned as is; a finished value is boxed.
        return objRefresh == CoroutineSingletons.COROUTINE_SUSPENDED ? objRefresh : FrameResults.box(objRefresh);
    }
}
