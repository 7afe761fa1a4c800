/*
 * Coroutine body that reads a boolean from a state object and calls o() on the stored y_2 only
 * when that value is true. It never suspends and returns Unit at once.
 */
package app.ui.lists2;

import N6.CoroutineScope;

import W.j1_2;

import j2.y_2;

import t6.Continuation;

import u6.CoroutineSingletons;

import p6.Unit;

import C6.Function2;

import v6.SuspendLambda;

public final class RefreshOnChangeJob extends SuspendLambda implements Function2 {
    public final y_2 viewModel;
    public final j1_2 flow;

    /**
     * The constructor takes the state first and the y_2 second, the reverse of the field order;
     * create passes them back in that same order.
     */
    public RefreshOnChangeJob(j1_2 state, y_2 navController, Continuation continuation) {
        super(2, continuation);
        this.viewModel = navController;
        this.flow = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        y_2 navController = this.viewModel;
        return new RefreshOnChangeJob(this.flow, navController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshOnChangeJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z7.a_2.S(obj);
        // The state must hold a Boolean, or the cast throws ClassCastException; a false value
        // skips the call.
        if (((Boolean) this.flow.getValue()).booleanValue()) {
            this.viewModel.o();
        }
        return Unit.INSTANCE;
    }
}
