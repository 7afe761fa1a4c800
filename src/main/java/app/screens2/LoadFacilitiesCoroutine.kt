/*
 * Fetches facilities and publishes them to state on success; switching is true while the request
 * runs, and a failure leaves state as it was.
 */
package app.screens2

import app.work.repository.ProductionRepository2
import com.talvitor.work.presentation.screens.factory.FacilitySwitchViewModel

internal suspend fun LoadFacilitiesCoroutine(viewModel: FacilitySwitchViewModel) {
    viewModel.switching.value = true
    (viewModel.productionRepo as ProductionRepository2).getFacilities()
        .onSuccess { viewModel.state.value = it }
    viewModel.switching.value = false
}
