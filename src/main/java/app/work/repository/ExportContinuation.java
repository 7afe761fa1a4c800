/*
 * Continuation for WalletF3Repository.export. Each resume stores the incoming value in result,
 * marks label with its sign bit, and calls export again with null for all seven leading arguments
 * and this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WalletF3Repository this$0;

    public ExportContinuation(WalletF3Repository walletF3Repository, Continuation continuation) {
        super(continuation);
        this.this$0 = walletF3Repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objExport = this.this$0.export(null, null, null, null, null, null, null, this);
        // The suspension marker goes back unchanged so the caller suspends too; anything else is
        // wrapped by FrameResults.box.
        return objExport == CoroutineSingletons.COROUTINE_SUSPENDED ? objExport : FrameResults.box(objExport);
    }
}
