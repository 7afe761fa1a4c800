/*
 * Resumes ChatRequestsRepository.sync, which takes only a continuation. invokeSuspend keeps the
 * resumed value in result, sets the sign bit of label, and calls sync again with this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatRequestsRepository this$0;

    /**
     * super(continuation) links the caller's completion, which receives sync's final value.
     */
    public SyncContinuation2(ChatRequestsRepository chatRequestsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = chatRequestsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objSync = this.this$0.sync(this);
        // The suspension marker is returned untouched; a finished value is boxed.
        return objSync == CoroutineSingletons.COROUTINE_SUSPENDED ? objSync : FrameResults.box(objSync);
    }
}
