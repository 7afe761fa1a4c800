package app.driver.home

import com.talvitor.work.presentation.screens.driver.DriverHomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The driver takes a dispatched transfer ([loadRoute]), as launched by [TransferActionLambda]. */
class UnitHolder(private val viewModel: DriverHomeViewModel, private val transferId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadRoute(transferId)
}

/** The driver confirms a transfer on its way ([runTransferAction]), as launched by [TransferActionLambda]. */
class LoadDriverHomeAction(private val viewModel: DriverHomeViewModel, private val transferId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runTransferAction(viewModel, transferId)
}
