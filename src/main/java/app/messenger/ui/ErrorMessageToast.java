/*
 * Coroutine body that shows the group info screen's error as a short toast. It reads
 * GroupInfoUiState through the Compose State in $state$delegate. create copies the state and
 * context into a fresh instance, and invoke runs it once without suspending.
 */
package app.messenger.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorMessageToast extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final State<GroupInfoUiState> $state$delegate;
    public final Context $context;

    public ErrorMessageToast(State<GroupInfoUiState> state, Context context, Continuation continuation) {
        super(2, continuation);
        this.$state$delegate = state;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ErrorMessageToast(this.$state$delegate, this.$context, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ErrorMessageToast) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The error is read once and reused for the toast. This body never clears it, so every run
        // while it is still set shows the toast again.
        String str = this.$state$delegate.getValue().error;
        if (str != null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.$context, str, 0).show();
        }
        return Unit.INSTANCE;
    }
}
