/*
 * Continuation for ChatRepository2.commit. Each resume stores the incoming value in result, marks
 * label with its sign bit, and calls commit again with three null arguments and this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CommitContinuation extends ContinuationImpl {
    public ChatRepository2 L$0;
    public Object result;
    public int label;
    public final ChatRepository2 this$0;

    public CommitContinuation(ChatRepository2 chatRepository2, Continuation continuation) {
        super(continuation);
        this.this$0 = chatRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objCommit = this.this$0.commit(null, null, null, this);
        // The suspension marker is handed back unchanged so the caller also suspends; anything
        // else passes through FrameResults.box.
        return objCommit == CoroutineSingletons.COROUTINE_SUSPENDED ? objCommit : FrameResults.box(objCommit);
    }
}
