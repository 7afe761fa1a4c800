/*
 * Coroutine body that shows a pending info message of the conversation screen as a short toast and
 * then writes a changed copy of the view model's uiState. It reads the message through the Compose
 * State in $state$delegate and writes through $model.uiState. create copies the context, model and
 * state into a fresh instance, and invoke runs it once without suspending.
 */
package app.messenger.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.State;

import com.talvitor.work.presentation.screens.messenger.ConversationViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConversationErrorToast extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context $context;
    public final ConversationViewModel $model;
    public final State<ConversationUiState> $state$delegate;

    public ConversationErrorToast(Context context, ConversationViewModel conversationViewModel, State<ConversationUiState> state, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$model = conversationViewModel;
        this.$state$delegate = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ConversationErrorToast(this.$context, this.$model, this.$state$delegate, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ConversationErrorToast) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        State<ConversationUiState> state = this.$state$delegate;
        // With no infoMessage the run does nothing, so running again on an unchanged state has no
        // effect.
        if (state.getValue().infoMessage != null) {
            // Duration 0 is Toast.LENGTH_SHORT. The state is read again here, so the toast shows
            // whatever the State holds at this moment.
            Toast.makeText(this.$context, state.getValue().infoMessage, 0).show();
            MutableStateFlow uiState = this.$model.uiState;
            // Replaces the state with a copy, and the long trailing mask tells copy$default which
            // fields keep their current values. The write follows the toast, so the toast already
            // has its text before the state changes.
            uiState.setValue(ConversationUiState.copy$default((ConversationUiState) uiState.getValue(), null, null, null, null, null, false, false, false, false, false, false, 0L, null, null, false, null, null, null, false, null, null, null, false, null, 16252927));
        }
        return Unit.INSTANCE;
    }
}
