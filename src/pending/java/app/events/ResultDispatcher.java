/*
 * Turns an error payload into an AskState event and emits it to the sink, with the filter deciding
 * which event is sent.
 */
package app.events;

import components.AppComponentImpl;
import components.WorkerFactoryComponent;
import state.AnalysisState;
import state.AskError;
import state.AskState;
import state.PhotoSessionHolder;

public final class ResultDispatcher implements AnalysisState {
    public final ConstraintController filter;
    public final AppComponentImpl sink;

    public ResultDispatcher(ConstraintController filter, AppComponentImpl sink) {
        this.filter = filter;
        this.sink = sink;
    }

    public final void dispatch(Object errorPayload) {
        // The filter is read into a local once, so both calls go to the same controller. The sink
        // must be a WorkerFactoryComponent at runtime, or the cast throws ClassCastException.
        ConstraintController f = this.filter;
        // A violated constraint is reported with the controller's reason, otherwise NONE is sent.
        AskState ev = f.isConstraintViolated(errorPayload) ? new PhotoSessionHolder(f.getReason()) : AskError.NONE;
        ((WorkerFactoryComponent) this.sink).emit(ev);
    }
}
