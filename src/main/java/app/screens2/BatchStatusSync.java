/*
 * Coroutine body that reads the status held in statusState and asks the view model to reload
 * batches only when that status differs from the filter already in its UI state. create copies the
 * view model and the state holder into a fresh instance, and invoke runs that copy at once; the
 * body never suspends.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import com.talvitor.work.data.models.BatchStatus;
import com.talvitor.work.presentation.screens.factory.BatchListViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BatchStatusSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatchListViewModel viewModel;
    public final MutableState statusState;

    public BatchStatusSync(BatchListViewModel batchListViewModel, MutableState mutableStateFlow, Continuation continuation) {
        super(2, continuation);
        this.viewModel = batchListViewModel;
        this.statusState = mutableStateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BatchStatusSync(this.viewModel, this.statusState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchStatusSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        BatchStatus batchStatus = (BatchStatus) statusState.getValue();
        BatchListViewModel batchListViewModel = viewModel;
        // Enum values are compared by identity: with filter DRAFT and selected IN_ROUTE,
        // loadBatches(IN_ROUTE) runs, while equal values skip the reload.
        if (((BatchListUiState) batchListViewModel.state.getValue()).filter != batchStatus) {
            batchListViewModel.loadBatches(batchStatus);
        }
        return Unit.INSTANCE;
    }
}
