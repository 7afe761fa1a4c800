/*
 * Coroutine body that fills in a new transfer's origin and destination and then starts a warehouse
 * load. It writes fromLocation and then toLocation into the view model's mutableState, each
 * through its own compare-and-set retry loop. Only after both writes does it launch
 * LoadWarehouseSuspend in viewModelScope, without waiting for it. Because the two writes are
 * separate, a collector can observe a state where the origin is set but the destination is not
 * yet.
 */
package app.tools.ui2;

import com.talvitor.work.presentation.screens.tools.ToolTransferCreateViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;

public final class ToolTransferCreateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ToolTransferCreateViewModel viewModel;
    public final String fromLocation;
    public final String toLocation;

    public ToolTransferCreateCoroutine(ToolTransferCreateViewModel viewModel, String originWarehouseId, String destWarehouseId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.fromLocation = originWarehouseId;
        this.toLocation = destWarehouseId;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new ToolTransferCreateCoroutine(this.viewModel, this.fromLocation, this.toLocation, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ToolTransferCreateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ToolTransferCreateViewModel toolTransferCreateViewModel = this.viewModel;
        String from = this.fromLocation;
        MutableStateFlow fromStateFlow = toolTransferCreateViewModel.mutableState;
        // Retry until the state update wins the compare-and-set.
        while (true) {
            Object fromValue = fromStateFlow.getValue();
            // Only the fourth of the ten arguments, from, is meant to change. 1015 is 1023 minus
            // 8, which clears just the mask bit for that parameter, so copy$default keeps the
            // current value of every other field and ignores the nulls and falses passed for them.
            CreateTransferState fromCopy = CreateTransferState.copy$default((CreateTransferState) fromValue, null, null, null, from, null, null, false, false, null, null, 1015);
            // Fails if another writer changed the state after getValue; the loop then rebuilds the
            // copy from the newer value, so that writer's changes are not lost.
            if (fromStateFlow.compareAndSet(fromValue, fromCopy)) {
                break;
            }
        }
        String to = this.toLocation;
        MutableStateFlow toStateFlow = toolTransferCreateViewModel.mutableState;
        while (true) {
            Object toValue = toStateFlow.getValue();
            // Same pattern for the fifth argument: 1007 is 1023 minus 16, so only the destination
            // field is replaced.
            CreateTransferState toCopy = CreateTransferState.copy$default((CreateTransferState) toValue, null, null, null, null, to, null, false, false, null, null, 1007);
            if (toStateFlow.compareAndSet(toValue, toCopy)) {
                break;
            }
        }
        // Runs after both writes have succeeded, so the load starts with origin and destination
        // already in the state.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadWarehouseSuspend(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
