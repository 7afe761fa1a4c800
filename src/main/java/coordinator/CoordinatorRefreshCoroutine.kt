package coordinator

import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until viewModel.refresh() returns; call from a coroutine scope.
 */
suspend fun CoordinatorRefreshCoroutine(viewModel: CoordinatorViewModel) {
    viewModel.refresh()
}

/** The refresh as a coroutine block for viewModelScope.launch (the periodic refresh starts one each time). */
internal fun RefreshCoroutine(viewModel: CoordinatorViewModel): suspend CoroutineScope.() -> Unit =
    { CoordinatorRefreshCoroutine(viewModel) }
