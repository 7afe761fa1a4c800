/*
 * Loads curator returns into the view model's state flow: it sets loading and clears any old
 * error, awaits the repository result, then stores either the list or the failure message.
 */
package app.tools.ui2

import com.talvitor.work.presentation.screens.tools.CuratorReturnsViewModel
import kotlinx.coroutines.flow.update

class CuratorReturnsLoader(
    private val viewModel: CuratorReturnsViewModel
) {
    suspend fun load() {
        viewModel._state.update { it.copy(isLoading = true, error = null) }
        viewModel.repository.fetchReturns()
            .onSuccess { list ->
                viewModel._state.update {
                    it.copy(isLoading = false, transfers = list)
                }
            }
            .onFailure { e ->
                viewModel._state.update {
                    // `e.message` can be null, in which case `error` stays null even though the
                    // fetch failed.
                    it.copy(isLoading = false, error = e.message)
                }
            }
    }
}
