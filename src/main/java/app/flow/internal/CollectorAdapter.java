/*
 * Adapts a FlowTransform into a FlowCollector, so each emitted value goes through the transform.
 */
package app.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow.ops.FlowTransform;

public final class CollectorAdapter implements FlowCollector<Object> {
    public final FlowTransform transformer;

    public CollectorAdapter(FlowTransform transformer) {
        this.transformer = transformer;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        Object result = this.transformer.transform(value, continuation);
        // The suspension marker is passed straight through. Any other result from the transform
        // becomes Unit, so callers see either suspended or done.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
