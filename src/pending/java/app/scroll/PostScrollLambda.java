/*
 * Suspend lambda that, run against a ScrollScopeData scope, pushes its fixed delta through the
 * scope's dispatcher and completes at once without suspending.
 */
package app.scroll;

import C6.Function2;
import p6.Unit;
import t6.Continuation;
import u6.CoroutineSingletons;
import v6.SuspendLambda;

public final class PostScrollLambda extends SuspendLambda implements Function2 {
    public Object scope;
    public final long delta;

    public PostScrollLambda(long delta, Continuation continuation) {
        super(2, continuation);
    this.delta = delta;}

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh copy with the same delta bound to the given scope, so one
        // instance can be launched repeatedly.
        PostScrollLambda currentScroll = new PostScrollLambda(delta, continuation);
        currentScroll.scope = obj;
        return currentScroll;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away and returns Unit, since the body below never suspends.
        PostScrollLambda currentScroll = (PostScrollLambda) create((ScrollReceiverScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        currentScroll.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z7.a_2.S(obj);
        ScrollScopeData data = (ScrollScopeData) this.scope;
        ScrollDispatcher.dispatchScroll(data.dispatcher, data.dispatcher.state, delta, 1);
        return Unit.INSTANCE;
    }
}
