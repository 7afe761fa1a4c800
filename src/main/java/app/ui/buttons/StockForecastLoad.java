/*
 * Runs a coroutine body that, given a product id, starts a separate StockForecastRefresh coroutine
 * in the view model's viewModelScope. invoke makes a copy through create and runs the body
 * immediately. The body itself never suspends, so it returns as soon as the child coroutine is
 * launched; a null id launches nothing.
 */
package app.ui.buttons;

import com.talvitor.work.presentation.components.StockForecastViewModel;

public final class StockForecastLoad extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $productId;
    public final StockForecastViewModel this$0;

    public StockForecastLoad(StockForecastViewModel stockForecastViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$productId = str;
        this.this$0 = stockForecastViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String str = this.$productId;
        return new StockForecastLoad(this.this$0, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((StockForecastLoad) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        String str = this.$productId;
        // With a null product id no load is launched at all, and the body still returns Unit.
        if (str != null) {
            StockForecastViewModel stockForecastViewModel = this.this$0;
            // Throws NullPointerException here if the view model is null, before it is used as the
            // scope owner.
            stockForecastViewModel.getClass();
            // The empty context and default start make the child inherit viewModelScope's
            // dispatcher and be cancelled with the view model. The returned Job is not kept, so
            // this code cannot cancel or await the child.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(stockForecastViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StockForecastRefresh(stockForecastViewModel, str, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
