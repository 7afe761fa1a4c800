/*
 * Coroutine body that hands a serial number to the issue view model: if the captured string is
 * non-null and not blank, it becomes the installer id through setInstallerId; otherwise nothing
 * changes. It never suspends, so one run of invokeSuspend does all its work and returns Unit.
 */
package app.tools.ui2;

import com.talvitor.work.presentation.screens.tools.ToolIssueViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class ToolIssueSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; create copies it, together with the view model, into each new instance.
     */
    public final String serialNumber;
    public final ToolIssueViewModel viewModel;

    public ToolIssueSubmitCoroutine(String serialNumber, ToolIssueViewModel toolIssueViewModel, Continuation continuation) {
        super(2, continuation);
        this.serialNumber = serialNumber;
        this.viewModel = toolIssueViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new ToolIssueSubmitCoroutine(this.serialNumber, this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ToolIssueSubmitCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String serial = this.serialNumber;
        // isBlank is true for "" and for whitespace-only text, so "  " is ignored while " A1 " is
        // passed on unchanged, spaces included.
        if (serial != null && !StringsKt.isBlank(serial)) {
            this.viewModel.setInstallerId(serial);
        }
        return Unit.INSTANCE;
    }
}
