/*
 * Resumes ChatRepository2.resolve, which takes only a continuation. invokeSuspend stores the
 * incoming value in result, sets the sign bit of label, and calls resolve again with this object.
 */
package app.work.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public ChatRepository2 L$0;
    public String L$1;
    public Object result;
    public int label;
    public final ChatRepository2 this$0;

    public ResolveContinuation(ChatRepository2 chatRepository2, Continuation continuation) {
        super(continuation);
        this.this$0 = chatRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Whatever resolve returns, the suspension marker included, goes back to the caller with
        // no boxing.
        return this.this$0.resolve(this);
    }
}
