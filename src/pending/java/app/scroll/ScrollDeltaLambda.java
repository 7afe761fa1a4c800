/*
 * Suspend lambda that sends a fixed delta through the dispatcher of its ScrollScopeData scope in
 * one step and returns Unit without suspending.
 */
package app.scroll;

import C6.Function2;
import p6.Unit;
import t6.Continuation;
import u6.CoroutineSingletons;
import v6.SuspendLambda;

public final class ScrollDeltaLambda extends SuspendLambda implements Function2 {
    public Object scope;
    public final long delta;

    public ScrollDeltaLambda(long delta, Continuation continuation) {
        super(2, continuation);
    this.delta = delta;}

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per start keeps delta and binds the given scope, which leaves this one
        // reusable.
        ScrollDeltaLambda currentScroll = new ScrollDeltaLambda(delta, continuation);
        currentScroll.scope = obj;
        return currentScroll;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Suspension is not checked, because invokeSuspend below returns Unit whenever it returns.
        ScrollDeltaLambda currentScroll = (ScrollDeltaLambda) create((ScrollReceiverScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        currentScroll.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z7.a_2.S(obj);
        // Any scope other than ScrollScopeData fails here with ClassCastException.
        ScrollScopeData scope = (ScrollScopeData) this.scope;
        ScrollDispatcher.dispatchScroll(scope.dispatcher, scope.dispatcher.state, delta, 1);
        return Unit.INSTANCE;
    }
}
