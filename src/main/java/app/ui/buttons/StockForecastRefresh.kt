package app.ui.buttons

import com.talvitor.work.presentation.components.StockForecastViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the stock forecast of one product into the view model (launched by StockForecastLoad). */
class StockForecastRefresh(
    val viewModel: StockForecastViewModel,
    val productId: String,
) : suspend (CoroutineScope) -> Unit {
    /** The launcher's form: the completion is the coroutine's own, so none is taken here. */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: StockForecastViewModel, productId: String, completion: Continuation<*>?) : this(viewModel, productId)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh(productId)
    }
}
