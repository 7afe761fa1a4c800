/*
 * Coroutine body that finishes group creation. Once the CreateGroupUiState holds a created thread
 * id, it writes a changed copy of the view model's uiState and then passes the id and the isForum
 * flag to onCreate. The state is read through the Compose State in $state$delegate and written
 * through $model.uiState. create copies the three captured values into a fresh instance, and
 * invoke runs it once without suspending.
 */
package app.messenger.ui;

import androidx.compose.runtime.State;

import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GroupCreationAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final State<CreateGroupUiState> $state$delegate;
    public final CreateGroupViewModel $model;
    public final Function2<? super String, ? super Boolean, Unit> $onCreate;

    public GroupCreationAction(State<CreateGroupUiState> state, CreateGroupViewModel createGroupViewModel, Function2<? super String, ? super Boolean, Unit> onCreate, Continuation continuation) {
        super(2, continuation);
        this.$state$delegate = state;
        this.$model = createGroupViewModel;
        this.$onCreate = onCreate;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new GroupCreationAction(this.$state$delegate, this.$model, this.$onCreate, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((GroupCreationAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        State<CreateGroupUiState> state = this.$state$delegate;
        // A null createdThreadId ends the run with no state write and no callback.
        String str = state.getValue().createdThreadId;
        if (str != null) {
            MutableStateFlow uiState = this.$model.uiState;
            // The trailing mask tells copy$default which fields keep their current values. This
            // write comes before onCreate runs.
            uiState.setValue(CreateGroupUiState.copy$default((CreateGroupUiState) uiState.getValue(), null, null, null, null, false, null, false, null, null, 383));
            // isForum is read from the Compose State after the write, while the id was read before
            // it. It is a boxed Boolean and is passed on as it is, null included.
            Boolean bool = state.getValue().isForum;
            this.$onCreate.invoke(str, bool);
        }
        return Unit.INSTANCE;
    }
}
