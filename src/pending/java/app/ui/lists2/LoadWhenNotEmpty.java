/*
 * Coroutine body that checks the list held in a state object. Only if the list has items does it
 * pass a new ScrollToLastMessage, built from the same data source and state, to L_2.n along with
 * the stored scope. It never suspends itself and returns Unit at once, so that work is started
 * apart from this body.
 */
package app.ui.lists2;

import C.M;

import N6.CoroutineScope;
import N6.L_2;

import W.j1_2;

import java.util.Collection;
import java.util.List;

import u6.CoroutineSingletons;

import p6.Unit;

import t6.Continuation;

import v6.SuspendLambda;

import C6.Function2;

public final class LoadWhenNotEmpty extends SuspendLambda implements Function2 {

    public final CoroutineScope scope;
    
    public final j1_2 stateFlow;

    public final M dataSource;

    public LoadWhenNotEmpty(CoroutineScope coroutineScope, j1_2 mutableState, M lazyLayoutConfig, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.stateFlow = mutableState;
        this.dataSource = lazyLayoutConfig;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineScope coroutineScope = scope;
        j1_2 mutableState = stateFlow;
        M lazyLayoutConfig = dataSource;
        return new LoadWhenNotEmpty(coroutineScope, mutableState, lazyLayoutConfig, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance and runs its body directly, passing Unit as the
        // resumed result.
        return ((LoadWhenNotEmpty)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z7.a_2.S(obj);
        // The state value must be a List; an empty one skips the call, so nothing is started
        // before any items exist.
        if (!((Collection) (List) stateFlow.getValue()).isEmpty()) {
            L_2.n(scope, null, null, new ScrollToLastMessage(dataSource, stateFlow, null), 3);
        }
        return Unit.INSTANCE;
    }
}
