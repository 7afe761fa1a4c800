/*
 * Resumption object for the static WorkerShiftViewModel.loadFacility: each resume stores the value
 * and flags a counter, then re-enters loadFacility with viewModel2, null and itself.
 */
package app.screens2;

import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel;

public final class WorkerShiftLoadContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WorkerShiftViewModel viewModel;
    public Object result;
    public int label;
    public int state;
    public Object result2;
    public final WorkerShiftViewModel viewModel2;

    public WorkerShiftLoadContinuation2(WorkerShiftViewModel workerShiftViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel2 = workerShiftViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Writes go to result2 and state, not to the similarly named result and label fields.
        this.result2 = obj;
        this.state |= Integer.MIN_VALUE;
        return WorkerShiftViewModel.loadFacility(viewModel2, null, this);
    }
}
