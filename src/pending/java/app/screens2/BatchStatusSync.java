package app.screens2;

import com.talvitor.work.data.models.BatchStatus;
import com.talvitor.work.presentation.screens.factory.BatchListViewModel;

/**
 * Reloads batches when the selected status no longer matches the list's current filter.
 */
public final class BatchStatusSync extends v6.i implements C6.p_2 {
    public final BatchListViewModel viewModel;
    public final W.l0_2 statusState;

    public BatchStatusSync(BatchListViewModel batchListViewModel, W.l0_2 mutableStateFlow, t6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = batchListViewModel;
        this.statusState = mutableStateFlow;
    }

    @Override
    public final t6.e_2 create(Object obj, t6.e_2 continuation) {
        return new BatchStatusSync(this.viewModel, this.statusState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchStatusSync) create((N6.I_2) obj, (t6.e_2) obj2)).invokeSuspend(p6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u6.a_2 coroutineSingletons = u6.a_2.COROUTINE_SUSPENDED;
        Z7.a_2.S(obj);
        BatchStatus batchStatus = (BatchStatus) statusState.getValue();
        BatchListViewModel batchListViewModel = viewModel;
        // Compared by reference. A matching filter skips the reload, so repeated runs with the
        // same status trigger no load. A null status that differs from the filter still loads,
        // with null.
        if (((BatchListUiState) batchListViewModel.state.getValue()).filter != batchStatus) {
            batchListViewModel.loadBatches(batchStatus);
        }
        return p6.A_2.a;
    }
}
