/*
 * Suspending wrapper that just awaits the view model's load call.
 */
package coordinator

import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel

suspend fun CoordinatorLoadCoroutine(viewModel: CoordinatorViewModel) {
    viewModel.load()
}
