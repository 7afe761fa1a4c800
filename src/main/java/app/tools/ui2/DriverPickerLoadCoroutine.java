/*
 * Coroutine body that starts the driver-list load: each run launches LoadDriversSuspend in the
 * view model's viewModelScope and returns Unit at once, without waiting for that load. invoke
 * builds a fresh copy through create and runs it, so each call gets its own continuation while
 * sharing the same view model.
 */
package app.tools.ui2;

import com.talvitor.work.presentation.screens.tools.DriverPickerViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelKt;

public final class DriverPickerLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed by create to every copy; its viewModelScope owns the launched load.
     */
    public final DriverPickerViewModel viewModel;

    public DriverPickerLoadCoroutine(DriverPickerViewModel driverPickerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = driverPickerViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new DriverPickerLoadCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((DriverPickerLoadCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so nothing is launched in that
        // case.
        ResultKt.throwOnFailure(result);
        DriverPickerViewModel driverPickerViewModel = this.viewModel;
        // Because the load runs in viewModelScope and not in the caller's scope, cancelling this
        // coroutine does not stop it; it ends only when that scope is cancelled.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(driverPickerViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDriversSuspend(driverPickerViewModel, null));
        return Unit.INSTANCE;
    }
}
