/*
 * Continuation for WalletRepository.flush. Resuming stores the incoming value in result, flags
 * label with its sign bit, and re-enters flush with two zero int arguments and this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WalletRepository this$0;

    public FlushContinuation(WalletRepository walletRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = walletRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objFlush = this.this$0.flush(0, 0, this);
        // A suspended call hands the marker back unchanged so the caller suspends too; otherwise
        // the value is boxed.
        return objFlush == CoroutineSingletons.COROUTINE_SUSPENDED ? objFlush : FrameResults.box(objFlush);
    }
}
