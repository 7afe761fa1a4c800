/*
 * Continuation for CuratorViewModel.fetchItems. invokeSuspend records the resumed value in result,
 * sets the top bit of label, and calls fetchItems again with itself as the continuation.
 */
package app.curator.ui;

import com.talvitor.work.presentation.screens.curator.CuratorViewModel;

public final class CuratorViewModelContinuation extends v6.ContinuationImpl {
    public CuratorViewModel viewModel;
    public Object result;
    public int label;
    /**
     * The view model passed to fetchItems on each resume; fixed at construction, unlike the
     * mutable viewModel slot above.
     */
    public final CuratorViewModel model;

    public CuratorViewModelContinuation(CuratorViewModel curatorViewModel, t6.Continuation continuation) {
        super(continuation);
        this.model = curatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return CuratorViewModel.fetchItems(this.model, this);
    }
}
