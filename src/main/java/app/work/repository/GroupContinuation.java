/*
 * Re-enters ChatRequestsRepository.group, which takes only a continuation. Each resume stores the
 * incoming value in result, sets the sign bit of label, and calls group with this object. The L$0
 * and L$1 fields are not read or written here.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final ChatRequestsRepository this$0;

    public GroupContinuation(ChatRequestsRepository chatRequestsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = chatRequestsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objGroup = this.this$0.group(this);
        // The suspension marker passes straight through; a finished value goes through
        // FrameResults.box.
        return objGroup == CoroutineSingletons.COROUTINE_SUSPENDED ? objGroup : FrameResults.box(objGroup);
    }
}
