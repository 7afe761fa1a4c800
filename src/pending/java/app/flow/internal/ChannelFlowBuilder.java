/*
 * A channel-based flow that produces its values by running a Function3 builder block. The block
 * gets the upstream flow, context, capacity and overflow policy that ChannelFlow holds.
 */
package app.flow.internal;

import app.base.Unit;
import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.launch.NavArgumentTypes;
import app.flow.Flow;
import app.flow.FlowCollector;
import app.flow.ops.BufferOverflow;
import app.functions.Function3;

public final class ChannelFlowBuilder extends ChannelFlow {
    public final Function3 builder;

    public ChannelFlowBuilder(Function3 builder, Flow upstream, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(upstream, context, capacity, onBufferOverflow);
        this.builder = builder;
    }

    @Override
    public ChannelFlowOperator create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Fusing a new context, capacity or overflow policy keeps the same builder and upstream
        // flow and changes only those three settings.
        return new ChannelFlowBuilder(this.builder, this.flow, context, capacity, onBufferOverflow);
    }

    @Override
    public Object collectTo(FlowCollector flowCollector, Continuation<? super Unit> continuation) {
        // Runs a BuilderBlock tied to this flow and the collector through
        // NavArgumentTypes.withContext.
        Object withContext = NavArgumentTypes.withContext(new BuilderBlock(this, flowCollector, null), continuation);
        // The suspension marker is passed straight through, and any other completion becomes Unit.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }
}
