/*
 * Holds suspend state for ShiftControlBarViewModel.endActiveShift. Its fields keep the flag, id,
 * view model and result across a suspension. invokeSuspend sets seen's top bit and calls
 * endActiveShift again with itself, so the callee resumes rather than starting over.
 */
package app.ui.buttons;

import com.talvitor.work.presentation.components.ShiftControlBarViewModel;

public final class ShiftControlBarContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean savedFlag;
    public String savedId;
    public Object savedResult;
    public ShiftControlBarViewModel savedViewModel;
    public int seen;
    public final ShiftControlBarViewModel this$0;

    public ShiftControlBarContinuation(ShiftControlBarViewModel shiftControlBarViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = shiftControlBarViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        this.seen |= Integer.MIN_VALUE;
        return ShiftControlBarViewModel.endActiveShift(this.this$0, false, null, this);
    }
}
