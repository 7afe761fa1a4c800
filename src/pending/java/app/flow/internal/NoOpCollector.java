package app.flow.internal;

import app.base.Unit;
import app.coroutines.Continuation;
import app.flow.FlowCollector;

/**
 * Ignores every value and never suspends.
 */
public final class NoOpCollector implements FlowCollector {
    public static final NoOpCollector NO_OP = new NoOpCollector();

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
