package app.ui.buttons;

import com.talvitor.work.presentation.components.StockForecastViewModel;

/**
 * Starts a stock forecast refresh for one product id, and that id may be null.
 */
public final class StockForecastLoad extends v6.i implements C6.p_2 {
    public final String $productId;
    public final StockForecastViewModel this$0;

    public StockForecastLoad(StockForecastViewModel stockForecastViewModel, String str, t6.e_2 continuation) {
        super(2, continuation);
        this.$productId = str;
        this.this$0 = stockForecastViewModel;
    }

    @Override
    public final t6.e_2 create(Object obj, t6.e_2 continuation) {
        String str = this.$productId;
        return new StockForecastLoad(this.this$0, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((StockForecastLoad) create(obj, (t6.e_2) obj2)).invokeSuspend(p6.A_2.a);
        return p6.A_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u6.a_2 coroutineSingletons = u6.a_2.COROUTINE_SUSPENDED;
        Z7.a_2.S(obj);
        String str = this.$productId;
        // A null productId starts nothing. Otherwise a new StockForecastRefresh for that id, with
        // a null continuation, is handed to N6.L_2.n.
        if (str != null) {
            StockForecastViewModel stockForecastViewModel = this.this$0;
            stockForecastViewModel.getClass();
            N6.L_2.n(androidx.lifecycle.g0_2.j(stockForecastViewModel), null, null, new StockForecastRefresh(stockForecastViewModel, str, null), 3);
        }
        return p6.A_2.a;
    }
}
