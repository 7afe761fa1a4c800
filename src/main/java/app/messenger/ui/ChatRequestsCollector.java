/*
 * Coroutine body that reacts to the chat requests screen state. When the state holds an opened
 * thread id, it writes a changed copy of the view model's state and then passes the id to
 * onResult. The state is read through the Compose State in $state$delegate, and the write goes to
 * mutableState on the view model held in $this_with. create copies the three captured values into
 * a fresh instance, and invoke runs that instance once to completion without suspending.
 */
package app.messenger.ui;

import androidx.compose.runtime.State;

import com.talvitor.work.presentation.screens.messenger.ChatRequestsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatRequestsCollector extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final State<ChatRequestsUiState> $state$delegate;
    public final ChatRequestsViewModel $this_with;
    public final Function1<? super String, Unit> $onResult;

    public ChatRequestsCollector(State<ChatRequestsUiState> state, ChatRequestsViewModel chatRequestsViewModel, Function1<? super String, Unit> onResult, Continuation continuation) {
        super(2, continuation);
        this.$state$delegate = state;
        this.$this_with = chatRequestsViewModel;
        this.$onResult = onResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ChatRequestsCollector(this.$state$delegate, this.$this_with, this.$onResult, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ChatRequestsCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null openedThreadId ends the run without touching the view model or the callback.
        String str = ((ChatRequestsUiState) this.$state$delegate.getValue()).openedThreadId;
        if (str != null) {
            MutableStateFlow mutableState = this.$this_with.mutableState;
            // Writes back a copy of the current value, and the trailing mask tells copy$default
            // which fields keep their current values. This write comes before the callback, so the
            // state has already changed when onResult runs.
            mutableState.setValue(ChatRequestsUiState.copy$default((ChatRequestsUiState) mutableState.getValue(), null, false, null, null, null, null, 55));
            // Passes the id read at the start rather than reading it again, so the callback gets
            // the value that triggered this run.
            this.$onResult.invoke(str);
        }
        return Unit.INSTANCE;
    }
}
