/*
 * Resumption object for the static EngineerViewModel.loadAssignments: on resume it saves the value
 * in result, sets the sign bit of state, and re-enters loadAssignments with the stored view model,
 * three nulls, 0 and itself.
 */
package app.screens2;

import com.talvitor.work.data.models.Facility;
import com.talvitor.work.presentation.screens.factory.EngineerViewModel;

import java.util.List;

public final class EngineerLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public EngineerViewModel engineerViewModel;
    public List assignments;
    public int page;
    public int state;
    public Object result;
    public Object pendingToken;
    /**
     * Set in the constructor and always the one passed back to loadAssignments, not the mutable
     * engineerViewModel field.
     */
    public final EngineerViewModel viewModel;
    public Facility facility;
    public Object token;

    public EngineerLoadContinuation(EngineerViewModel engineerViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = engineerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return EngineerViewModel.loadAssignments(viewModel, null, null, null, 0, this);
    }
}
