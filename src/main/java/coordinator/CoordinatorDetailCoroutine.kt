/*
 * Suspending wrapper that just awaits the view model's loadDetail call.
 */
package coordinator

import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel

suspend fun CoordinatorDetailCoroutine(viewModel: CoordinatorViewModel) {
    viewModel.loadDetail()
}
