/*
 * Coroutine body that asks the transfer-detail view model to load one transfer: each run calls
 * loadTransfer with the captured transferId and returns Unit. It does not suspend, so it finishes
 * as soon as loadTransfer returns.
 */
package app.tools.ui2;

import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToolTransferDetailLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ToolTransferDetailViewModel viewModel;
    /**
     * Passed unchanged to loadTransfer, whether null or not; create copies it, so every new
     * instance loads the same transfer.
     */
    public final String transferId;

    public ToolTransferDetailLoadCoroutine(ToolTransferDetailViewModel toolTransferDetailViewModel, String transferId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = toolTransferDetailViewModel;
        this.transferId = transferId;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new ToolTransferDetailLoadCoroutine(this.viewModel, this.transferId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ToolTransferDetailLoadCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before loadTransfer is reached.
        ResultKt.throwOnFailure(result);
        this.viewModel.loadTransfer(this.transferId);
        return Unit.INSTANCE;
    }
}
