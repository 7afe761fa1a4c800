/*
 * Runs the load action for one batch against the view model's state. It adds the batch id to busy,
 * calls the repository, reloads the batch list on success or stores the error message on failure,
 * and then removes the id from busy.
 */
package app.ui.buttons

import com.talvitor.work.presentation.components.IncomingBatchesViewModel
import kotlinx.coroutines.CoroutineScope

class LoadBatchContinuation(
    val viewModel: IncomingBatchesViewModel,
    val batchId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each update re-reads mutableState.value before copying it, so changes written in between
        // are kept.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(
            busy = viewModel.mutableState.value.busy + batchId,
        )
        val result = viewModel.repo.load(batchId)
        result.onSuccess {
            viewModel.loadBatches(false)
        }
        // Only the message is stored; an exception with a null message sets error to null.
        result.exceptionOrNull()?.let { e ->
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                error = e.message,
            )
        }
        // This runs after both a success result and a failure result, so the id does not stay
        // marked busy after either one.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(
            busy = viewModel.mutableState.value.busy - batchId,
        )
    }
}
