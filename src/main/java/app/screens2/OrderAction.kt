/*
 * Builds a click handler that passes a mark-ordered or mark-delivered action to the view model's
 * launchAction, together with a request id derived from the order id.
 */
package app.screens2

import com.talvitor.work.data.models.MaterialOrder
import com.talvitor.work.presentation.screens.factory.SupplierViewModel

// Click action for a material order; kind 0 marks it ordered, otherwise delivered in the requested quantity
internal fun orderAction(viewModel: SupplierViewModel, order: MaterialOrder, kind: Int): () -> Unit = {
    when (kind) {
        0 -> {
            val orderId = order.id
            // Both branches build the same key, so order 42 yields "order:42" whether it is being
            // marked ordered or delivered.
            val orderRequestId = "order:$orderId"
            viewModel.launchAction(MarkOrderedAction(viewModel, orderId, null), orderRequestId)
        }
        else -> {
            val orderId = order.id
            // The delivered quantity is always the full requested amount; no partial delivery is
            // passed from here.
            val quantityRequested = order.quantityRequested
            val deliveredRequestId = "order:$orderId"
            viewModel.launchAction(
                MarkDeliveredAction(viewModel, orderId, quantityRequested, null),
                deliveredRequestId
            )
        }
    }
}
