/*
 * Coroutine body that shows the thread list's error text as a long toast and then clears the
 * model's errorFlow. The text comes from the Compose State in $state$delegate, while the clear
 * goes to ThreadListViewModel.errorFlow. create copies the three captured values into a fresh
 * instance, and invoke runs it once without suspending.
 */
package app.messenger.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.State;

import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThreadErrorToast extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final State<String> $state$delegate;
    public final Context $context;
    public final ThreadListViewModel $model;

    public ThreadErrorToast(State<String> state, Context context, ThreadListViewModel threadListViewModel, Continuation continuation) {
        super(2, continuation);
        this.$state$delegate = state;
        this.$context = context;
        this.$model = threadListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ThreadErrorToast(this.$state$delegate, this.$context, this.$model, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ThreadErrorToast) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String value = this.$state$delegate.getValue();
        // A null value means there is no error, and the run ends with no toast and no write.
        if (value != null) {
            // Duration 1 is Toast.LENGTH_LONG. The flow is set to null only after the toast has
            // been shown, so the text reaches the toast first.
            Toast.makeText(this.$context, value, 1).show();
            this.$model.errorFlow.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
