/*
 * When the create-screen state read from facilitiesState carries a non-null createdId, this
 * coroutine body calls o() on the held j2.y_2 object and then replaces the view model's state with
 * a new BatchCreateUiState. create copies the three held objects into a fresh instance, and invoke
 * runs it at once.
 */
package app.screens2;

import com.talvitor.work.presentation.screens.factory.BatchCreateViewModel;

public final class BatchCreateNavigator extends v6.i implements C6.p_2 {
    public final j2.y_2 eventSink;
    public final BatchCreateViewModel viewModel;
    public final W.j1_2 facilitiesState;

    public BatchCreateNavigator(j2.y_2 navController, BatchCreateViewModel batchCreateViewModel, W.j1_2 mutableState, t6.e_2 continuation) {
        super(2, continuation);
        this.eventSink = navController;
        this.viewModel = batchCreateViewModel;
        this.facilitiesState = mutableState;
    }

    @Override
    public final t6.e_2 create(Object obj, t6.e_2 continuation) {
        BatchCreateViewModel batchCreateViewModel = this.viewModel;
        W.j1_2 mutableState = this.facilitiesState;
        return new BatchCreateNavigator(eventSink, batchCreateViewModel, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchCreateNavigator) create((N6.I_2) obj, (t6.e_2) obj2)).invokeSuspend(p6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u6.a_2 coroutineSingletons = u6.a_2.COROUTINE_SUSPENDED;
        Z7.a_2.S(obj);
        if (((BatchCreateUiState) this.facilitiesState.getValue()).createdId != null) {
            this.eventSink.o();
            // Runs only after o(); if a fresh BatchCreateUiState has a null createdId, later runs
            // of this block do nothing until another id appears.
            viewModel.state.j(new BatchCreateUiState());
        }
        return p6.A_2.a;
    }
}
