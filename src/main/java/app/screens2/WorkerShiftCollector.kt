package app.screens2

import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Follows the view model's shift updates; a new value cancels the handling of the previous one.
 */
internal suspend fun collectShiftUpdates(viewModel: WorkerShiftViewModel) {
    // An unfinished onShiftUpdate can be cut off at any suspension point.
    viewModel.shiftSource.updates.collectLatest { update ->
        viewModel.onShiftUpdate(update)
    }
}
