/*
 * Coroutine body that passes a non-null string from the Compose State in $state$delegate to
 * onValue. create copies the state and callback into a fresh instance, and invoke runs it once
 * without suspending. Nothing is written back, so the same value is passed again on every run
 * while the State still holds it.
 */
package app.messenger.ui;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ValueForwardAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final State<String> $state$delegate;
    public final Function1<? super String, Unit> $onValue;

    public ValueForwardAction(State<String> state, Function1<? super String, Unit> onValue, Continuation continuation) {
        super(2, continuation);
        this.$state$delegate = state;
        this.$onValue = onValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ValueForwardAction(this.$state$delegate, this.$onValue, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ValueForwardAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List items = SupportUiComponents.items;
        String value = this.$state$delegate.getValue();
        // A null value ends the run without calling onValue.
        if (value != null) {
            this.$onValue.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
