/*
 * Holds suspend state for ShiftControlBarViewModel.pauseActiveShift. Its fields keep the flag,
 * view model and result across a suspension. On resume, invokeSuspend sets seen's top bit and
 * calls pauseActiveShift with itself, so the callee picks up where it stopped.
 */
package app.ui.buttons;

import com.talvitor.work.presentation.components.ShiftControlBarViewModel;

public final class ShiftControlBarRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean savedFlag;
    public Object savedResult;
    public ShiftControlBarViewModel savedViewModel;
    public int seen;
    public final ShiftControlBarViewModel this$0;

    public ShiftControlBarRetryContinuation(ShiftControlBarViewModel shiftControlBarViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = shiftControlBarViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        this.seen |= Integer.MIN_VALUE;
        return ShiftControlBarViewModel.pauseActiveShift(this.this$0, false, this);
    }
}
