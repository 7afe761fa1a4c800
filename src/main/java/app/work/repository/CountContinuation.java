/*
 * Resumes WalletF3Repository.count. invokeSuspend records the incoming value in result, sets the
 * sign bit of label without touching its lower bits, and calls count again with a null argument
 * and this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WalletF3Repository this$0;

    public CountContinuation(WalletF3Repository walletF3Repository, Continuation continuation) {
        super(continuation);
        this.this$0 = walletF3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objCount = this.this$0.count(null, this);
        // Only a non-suspended outcome is wrapped by FrameResults.box before being returned.
        return objCount == CoroutineSingletons.COROUTINE_SUSPENDED ? objCount : FrameResults.box(objCount);
    }
}
