/*
 * When run as a coroutine body, this reacts to the captured showExitDialog flag. If the flag is
 * true, it sets the shared dialog state to true and then calls onExitConfirmed; if it is false, it
 * does nothing. create copies the three captured values into a new instance for each run. invoke
 * builds that instance and runs its body at once, and the body finishes without suspending.
 */
package app.navigation2;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onExitConfirmed;
    public final boolean $showExitDialog;
    public final MutableState $showExitDialog$delegate;

    public ProfileCallbackLambda(boolean showExitDialog, Function0 onExitConfirmed, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$showExitDialog = showExitDialog;
        this.$onExitConfirmed = onExitConfirmed;
        this.$showExitDialog$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileCallbackLambda(this.$showExitDialog, this.$onExitConfirmed, this.$showExitDialog$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ProfileCallbackLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, before any state is touched.
        ResultKt.throwOnFailure(obj);
        // The flag is fixed at construction, so a changed value is seen only by a new instance.
        if (this.$showExitDialog) {
            // The state is written before the callback runs, so code inside onExitConfirmed
            // already reads true.
            this.$showExitDialog$delegate.setValue(Boolean.TRUE);
            this.$onExitConfirmed.invoke();
        }
        return Unit.INSTANCE;
    }
}
