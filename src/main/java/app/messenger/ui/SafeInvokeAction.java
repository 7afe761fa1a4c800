/*
 * Coroutine body that asks the captured FocusRequester for focus and completes with Unit whether
 * or not that request throws. create copies the requester into a fresh instance and stores the
 * scope it receives in L$0. invoke runs that instance once without suspending.
 */
package app.messenger.ui;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SafeInvokeAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object L$0;
    /**
     * The FocusRequester captured at construction, reused by each copy that create makes.
     */
    public final FocusRequester $cleanable;

    public SafeInvokeAction(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.$cleanable = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SafeInvokeAction safeInvokeAction = new SafeInvokeAction(this.$cleanable, continuation);
        safeInvokeAction.L$0 = obj;
        return safeInvokeAction;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SafeInvokeAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        FocusRequester focusRequester = this.$cleanable;
        try {
            focusRequester.requestFocus();
        } catch (Throwable th) {
            // The throwable is wrapped in a failure value that is then dropped, so the error is
            // neither rethrown nor passed on.
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
