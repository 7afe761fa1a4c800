/*
 * Forwards a "delivered" action with the quantity boxed as an Integer for the supplier to
 * PresentationUtils.requestAction, and returns its result unchanged.
 */
package app.screens2

import utils.PresentationUtils
import com.talvitor.work.presentation.screens.factory.SupplierViewModel

suspend fun deliveredSupplierCoroutine(viewModel: SupplierViewModel, supplierId: String, quantity: Int): Result<Any?> {
    return PresentationUtils.requestAction(viewModel.repo, supplierId, "delivered", Integer.valueOf(quantity))
}
