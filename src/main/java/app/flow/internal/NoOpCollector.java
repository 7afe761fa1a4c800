/*
 * A shared collector that drops every value.
 */
package app.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector<Object> {
    public static final NoOpCollector NO_OP = new NoOpCollector();

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        // Returns Unit at once and never suspends.
        return Unit.INSTANCE;
    }
}
