/*
 * Resumes WalletRepository.merge. invokeSuspend records the incoming value in result, sets the
 * sign bit of label, and calls merge again with two null arguments and this object as
 * continuation.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WalletRepository this$0;

    public MergeContinuation(WalletRepository walletRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = walletRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objMerge = this.this$0.merge(null, null, this);
        // The suspension marker passes up unchanged; any other value goes through
        // FrameResults.box.
        return objMerge == CoroutineSingletons.COROUTINE_SUSPENDED ? objMerge : FrameResults.box(objMerge);
    }
}
