package app.tools.ui2;

import com.talvitor.work.presentation.screens.tools.ToolTransferCreateViewModel;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The create form's load after its site object and batch were set: the warehouse, the site
 * objects and the drivers, through {@link ToolTransferCreateViewModel#start}.
 */
public final class LoadWarehouseSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ToolTransferCreateViewModel viewModel;

    public LoadWarehouseSuspend(ToolTransferCreateViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadWarehouseSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadWarehouseSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.viewModel.start(null, null);
        return kotlin.Unit.INSTANCE;
    }
}
