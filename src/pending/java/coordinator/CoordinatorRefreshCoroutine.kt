package coordinator

import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel

/**
 * Suspends until viewModel.refresh() returns; call from a coroutine scope.
 */
suspend fun CoordinatorRefreshCoroutine(viewModel: CoordinatorViewModel) {
    viewModel.refresh()
}
