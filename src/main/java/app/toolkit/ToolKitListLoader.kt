/*
 * Marks the view model's UI state as loading with no error, awaits the repository's tool-kit
 * fetch, and then stores either the kits or the failure message while clearing loading.
 */
package app.toolkit

import com.talvitor.work.presentation.screens.toolkits.ToolKitListViewModel
import kotlinx.coroutines.CoroutineScope

class ToolKitListLoader(private val viewModel: ToolKitListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Each state update is a compareAndSet retry loop, so a concurrent change is not lost to a
        // stale copy.
        do {
            val current = viewModel.uiState.value
        } while (!viewModel.uiState.compareAndSet(current, current.copy(loading = true, error = null)))
        viewModel.repository.getToolKits(true)
            .onSuccess { kits ->
                do {
                    val current = viewModel.uiState.value
                } while (!viewModel.uiState.compareAndSet(current, current.copy(kits = kits, loading = false)))
            }
            .onFailure { throwable ->
                do {
                    val current = viewModel.uiState.value
                } while (!viewModel.uiState.compareAndSet(current, current.copy(loading = false, error = throwable.message)))
            }
    }
}
