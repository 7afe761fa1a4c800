package app.flow.internal;

import app.base.Unit;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.flow.FlowCollector;
import app.flow.ops.FlowTransform;

public final class CollectorAdapter implements FlowCollector {
    public final FlowTransform transformer;

    public CollectorAdapter(FlowTransform transformer) {
        this.transformer = transformer;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        Object result = this.transformer.transform(value, continuation);
        // The suspend marker is passed through unchanged so the caller suspends too. Any other
        // result from transform is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
