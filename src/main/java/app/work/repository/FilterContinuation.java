/*
 * Resumes WalletF3Repository.filter. invokeSuspend keeps the resumed value in result, sets the
 * sign bit of label while keeping its lower bits, and calls filter again with a null argument and
 * this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterContinuation extends ContinuationImpl {
    public WalletF3Repository L$0;
    public Object result;
    public int label;
    public final WalletF3Repository this$0;

    public FilterContinuation(WalletF3Repository walletF3Repository, Continuation continuation) {
        super(continuation);
        this.this$0 = walletF3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objFilter = this.this$0.filter(null, this);
        // Only a result other than the suspension marker passes through FrameResults.box; the
        // marker is returned as is.
        return objFilter == CoroutineSingletons.COROUTINE_SUSPENDED ? objFilter : FrameResults.box(objFilter);
    }
}
