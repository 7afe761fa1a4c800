/*
 * Copies the current full name and email from a ProfileUiState holder into two separate mutable
 * states, so editing starts from the stored values. Each run reads the State as it is at that
 * moment. Anything typed into the temporary states is overwritten whenever the body runs again.
 * invoke rebuilds the instance through create and runs the body immediately, without suspending.
 */
package app.navigation2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProfileStateSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $state;
    public final MutableState $tempEmail$delegate;
    public final MutableState $tempFullName$delegate;

    /**
     * Argument order matters: the second parameter receives the full name and the third receives
     * the email.
     */
    public ProfileStateSyncLambda(State profileUiState, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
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
        MutableState mutableState = this.$tempFullName$delegate;
        // getValue is called separately for each field, and each result is cast to ProfileUiState.
        // A State holding another type fails here with ClassCastException.
        String fullName = ((ProfileUiState) this.$state.getValue()).fullName;
        mutableState.setValue(fullName);
        MutableState mutableState2 = this.$tempEmail$delegate;
        String email = ((ProfileUiState) this.$state.getValue()).email;
        mutableState2.setValue(email);
        return Unit.INSTANCE;
    }
}
