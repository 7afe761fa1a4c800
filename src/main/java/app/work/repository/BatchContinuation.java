/*
 * Continuation for ChatRepository2.batch. Resuming stores the incoming value in result, flags
 * label, and calls batch again with null for all five leading arguments. The seven L$ fields are
 * public and are neither read nor written in this class.
 */
package app.work.repository;

import java.io.Serializable;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchContinuation extends ContinuationImpl {
    public ChatRepository2 L$0;
    public Serializable L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public String L$6;
    public Object result;
    public int label;
    public final ChatRepository2 this$0;

    public BatchContinuation(ChatRepository2 chatRepository2, Continuation continuation) {
        super(continuation);
        this.this$0 = chatRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objBatch = this.this$0.batch(null, null, null, null, null, this);
        // Only a result that is not COROUTINE_SUSPENDED is wrapped with FrameResults.box; the
        // marker goes back unchanged.
        return objBatch == CoroutineSingletons.COROUTINE_SUSPENDED ? objBatch : FrameResults.box(objBatch);
    }
}
