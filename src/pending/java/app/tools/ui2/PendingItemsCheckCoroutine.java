/*
 * Coroutine body that checks a CreateTransferState for created transfers: when createdTransferIds
 * is non-empty it calls notifier.o(), and with an empty list it does nothing. It reads the state
 * once per run and never clears the list, so a later run that still sees ids calls o() again.
 */
package app.tools.ui2;

import java.util.Collection;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PendingItemsCheckCoroutine extends SuspendLambda implements Function2 {
    public final State stateFlow;
    public final j2.y_2 notifier;

    public PendingItemsCheckCoroutine(State state, j2.y_2 navController, Continuation continuation) {
        super(2, continuation);
        this.notifier = navController;
        this.stateFlow = state;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Passes the fields in the constructor's order, state first and notifier second.
        return new PendingItemsCheckCoroutine(this.stateFlow, this.notifier, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((PendingItemsCheckCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Leave the screen once transfers have been created.
        if (!((Collection) ((CreateTransferState) this.stateFlow.getValue()).createdTransferIds).isEmpty()) {
            this.notifier.o();
        }
        return Unit.INSTANCE;
    }
}
