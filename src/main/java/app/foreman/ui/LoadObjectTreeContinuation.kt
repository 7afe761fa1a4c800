/*
 * Loads the tree for objectId into objectState. It first swaps in a bare loading state, then
 * replaces it with either the tree or the error message, so any earlier tree or error is dropped
 * as soon as a load starts.
 */
package app.foreman.ui

import com.talvitor.work.presentation.screens.foreman.ForemanObjectReadViewModel

/** Загрузка дерева объектов для UI */
class LoadObjectTreeContinuation(private val viewModel: ForemanObjectReadViewModel, private val objectId: String) {
    suspend operator fun invoke() {
        viewModel.objectState.value = ObjectReadUiState(isLoading = true)

        viewModel.objectRepository.loadObjectTree(objectId, false)
            .onSuccess { tree ->
                viewModel.objectState.value = ObjectReadUiState(isLoading = false, tree = tree)
            }.onFailure { error ->
                viewModel.objectState.value = ObjectReadUiState(
                    isLoading = false,
                    error = error.message
                )
            }
    }
}
