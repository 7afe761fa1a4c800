/*
 * Forwards an "ordered" action for the supplier to PresentationUtils.requestAction with no
 * quantity, and returns its result unchanged.
 */
package app.screens2

import utils.PresentationUtils
import com.talvitor.work.presentation.screens.factory.SupplierViewModel

suspend fun orderedSupplierCoroutine(viewModel: SupplierViewModel, supplierId: String): Result<Any?> {
    return PresentationUtils.requestAction(viewModel.repo, supplierId, "ordered", null)
}
