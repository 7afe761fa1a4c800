/*
 * Resumes InviteRepository2.drain after a suspension. The resumed value is stored in result, label
 * gets its sign bit, and drain is called again with a null argument and this continuation. The
 * public L$0 field is not used in this class.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DrainContinuation extends ContinuationImpl {
    public InviteRepository2 L$0;
    public Object result;
    public int label;
    public final InviteRepository2 this$0;

    public DrainContinuation(InviteRepository2 inviteRepository2, Continuation continuation) {
        super(continuation);
        this.this$0 = inviteRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objDrain = this.this$0.drain(null, this);
        // A suspension is passed up untouched; any other result is boxed before returning.
        return objDrain == CoroutineSingletons.COROUTINE_SUSPENDED ? objDrain : FrameResults.box(objDrain);
    }
}
