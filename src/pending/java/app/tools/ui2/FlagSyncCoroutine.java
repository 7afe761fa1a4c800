/*
 * Coroutine body that detects the end of a load in ToolIssueState. flagFlow remembers whether the
 * previous run saw loading in progress, and notifier.o() is called only when that flag is true,
 * loading is now over and error is null. Every run then stores the current isLoading in the flag,
 * so the call fires once per observed change from loading to finished.
 */
package app.tools.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FlagSyncCoroutine extends SuspendLambda implements Function2 {
    public final MutableState flagFlow;
    public final State stateFlow;
    public final j2.y_2 notifier;

    public FlagSyncCoroutine(j2.y_2 navController, MutableState flag, State state, Continuation continuation) {
        super(2, continuation);
        this.notifier = navController;
        this.flagFlow = flag;
        this.stateFlow = state;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new FlagSyncCoroutine(this.notifier, this.flagFlow, this.stateFlow, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((FlagSyncCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableState mutableState = this.flagFlow;
        // Go back once loading has finished without an error.
        if (((Boolean) mutableState.getValue()).booleanValue() && !((ToolIssueState) this.stateFlow.getValue()).isLoading && ((ToolIssueState) this.stateFlow.getValue()).error == null) {
            this.notifier.o();
        }
        mutableState.setValue(Boolean.valueOf(((ToolIssueState) this.stateFlow.getValue()).isLoading));
        return Unit.INSTANCE;
    }
}
