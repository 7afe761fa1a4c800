/*
 * Coroutine body that passes a non-null string from the Compose State in $state$delegate to
 * onValue and then sets the view model's lastMessageFlow to null. create copies the state,
 * callback and view model into a fresh instance, and invoke runs it once without suspending.
 */
package app.messenger.ui;

import androidx.compose.runtime.State;

import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThreadSelectionAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final State<String> $state$delegate;
    public final Function1<? super String, Unit> $onValue;
    public final ThreadListViewModel $this_with;

    public ThreadSelectionAction(State<String> state, Function1<? super String, Unit> onValue, ThreadListViewModel threadListViewModel, Continuation continuation) {
        super(2, continuation);
        this.$state$delegate = state;
        this.$onValue = onValue;
        this.$this_with = threadListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ThreadSelectionAction(this.$state$delegate, this.$onValue, this.$this_with, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ThreadSelectionAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String value = this.$state$delegate.getValue();
        // A null value skips both the callback and the clear, and lastMessageFlow keeps its value.
        if (value != null) {
            this.$onValue.invoke(value);
            // The clear runs after the callback returns, so if onValue throws, the flow keeps its
            // value.
            this.$this_with.lastMessageFlow.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
