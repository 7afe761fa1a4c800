package app.screens2

import com.talvitor.work.presentation.screens.factory.SupplierViewModel

/** The save that marks an order ordered, under the order's key. [completion] is unused. */
internal fun MarkOrderedAction(viewModel: SupplierViewModel, orderId: String, completion: Any?): suspend () -> Unit =
    { viewModel.saveSupplier("order:$orderId") { orderedSupplierCoroutine(viewModel, orderId).map { } } }

/** The save that marks an order delivered in [quantity], under the order's key. [completion] is unused. */
internal fun MarkDeliveredAction(viewModel: SupplierViewModel, orderId: String, quantity: Int, completion: Any?): suspend () -> Unit =
    { viewModel.saveSupplier("order:$orderId") { deliveredSupplierCoroutine(viewModel, orderId, quantity).map { } } }
