package app.ui.buttons;

import com.talvitor.work.presentation.components.ShiftControlBarViewModel;

/**
 * Holds the state of a suspended pauseActiveShift call, which invokeSuspend re-enters with this
 * object.
 */
public final class ShiftControlBarRetryContinuation extends v6.c_2 {
    public boolean savedFlag;
    public Object savedResult;
    public ShiftControlBarViewModel savedViewModel;
    public int seen;
    public final ShiftControlBarViewModel this$0;

    public ShiftControlBarRetryContinuation(ShiftControlBarViewModel shiftControlBarViewModel, t6.e_2 continuation) {
        super(continuation);
        this.this$0 = shiftControlBarViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // Only the sign bit is set. For example, seen 2 becomes 0x80000002.
        this.seen |= Integer.MIN_VALUE;
        return ShiftControlBarViewModel.pauseActiveShift(this.this$0, false, this);
    }
}
