/*
 * A ChannelFlow that wraps an upstream flow and collects it straight into the downstream
 * collector, adding nothing of its own.
 */
package app.flow.internal;

import app.base.Unit;
import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.flow.Flow;
import app.flow.FlowCollector;
import app.flow.ops.BufferOverflow;

public final class ChatItem extends ChannelFlow {
    public ChatItem(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public ChannelFlowOperator create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Fusion makes a copy over the same upstream, with only the context, capacity and overflow
        // policy replaced.
        return new ChatItem(this.flow, context, capacity, onBufferOverflow);
    }

    @Override
    public Flow getFlow() {
        // Returns the upstream flow itself, not a wrapper.
        return this.flow;
    }

    @Override
    public Object collectTo(FlowCollector flowCollector, Continuation<? super Unit> continuation) {
        Object collect = this.flow.collect(flowCollector, continuation);
        // The suspension marker is passed through, and any other result becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
