package app.navigation2;

import W.j1_2;
import W.l0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Copies the current full name and email from the UI state into the editable temporaries. Any text
 * typed into them but not yet saved is overwritten.
 */
public final class ProfileStateSyncLambda extends SuspendLambda implements Function2 {
    public final j1_2 $state;
    public final l0_2 $tempEmail$delegate;
    public final l0_2 $tempFullName$delegate;

    public ProfileStateSyncLambda(j1_2 profileUiState, l0_2 mutableState, l0_2 mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$state = profileUiState;
        this.$tempFullName$delegate = mutableState;
        this.$tempEmail$delegate = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileStateSyncLambda(this.$state, this.$tempFullName$delegate, this.$tempEmail$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ProfileStateSyncLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        l0_2 mutableState = this.$tempFullName$delegate;
        // getValue() is called again for each field, so each read sees the state as it is at that
        // moment.
        String fullName = ((ProfileUiState) this.$state.getValue()).fullName;
        // A null fullName or email is stored as is; no default is substituted.
        mutableState.setValue(fullName);
        l0_2 mutableState2 = this.$tempEmail$delegate;
        String email = ((ProfileUiState) this.$state.getValue()).email;
        mutableState2.setValue(email);
        return Unit.INSTANCE;
    }
}
