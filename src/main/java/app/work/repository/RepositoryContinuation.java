/*
 * Continuation for ChatRequestsRepository.respond. Each resume stores the incoming value in
 * result, flags label with its sign bit, and calls respond again with a null argument and this
 * object. The public L$0 field is not used in this class.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final ChatRequestsRepository this$0;

    public RepositoryContinuation(ChatRequestsRepository chatRequestsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = chatRequestsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objRespond = this.this$0.respond(null, this);
        // A suspension is handed up untouched so the caller suspends too; a completed value is
        // boxed.
        return objRespond == CoroutineSingletons.COROUTINE_SUSPENDED ? objRespond : FrameResults.box(objRespond);
    }
}
