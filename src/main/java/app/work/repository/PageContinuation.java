/*
 * Continuation for ChatRequestsRepository.page. Each resume stores the incoming value in result,
 * flags label with its sign bit, and re-enters page with two nulls, two zero int arguments and
 * this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageContinuation extends ContinuationImpl {
    public ChatRequestsRepository L$0;
    public Object result;
    public int label;
    public final ChatRequestsRepository this$0;

    public PageContinuation(ChatRequestsRepository chatRequestsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = chatRequestsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objPage = this.this$0.page(null, null, 0, 0, this);
        // COROUTINE_SUSPENDED is handed back as is so the caller suspends too; a finished page
        // call has its value boxed.
        return objPage == CoroutineSingletons.COROUTINE_SUSPENDED ? objPage : FrameResults.box(objPage);
    }
}
