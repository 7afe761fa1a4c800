/*
 * Runs one photo search against the view model's repository and writes progress and the outcome
 * into its mutable state.
 */
package app.action

import com.talvitor.work.presentation.screens.curator.ai.AiPhotoSearchViewModel

class AiPhotoSearchJob(
    private val viewModel: AiPhotoSearchViewModel,
    private val query: String,
) {

    suspend fun execute() {
        // Marks loading before the call; the old response and error stay visible until the result
        // arrives.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(query = query, loading = true)
        val res = viewModel.aiRepository.searchPhotos(query)
        // On success the error is cleared. On failure the previous response is kept, and the
        // message falls back to a fixed text.
        res.onSuccess { response ->
            viewModel.mutableState.value =
                viewModel.mutableState.value.copy(loading = false, response = response, error = null)
        }.onFailure { e ->
            viewModel.mutableState.value =
                viewModel.mutableState.value.copy(loading = false, error = e.message ?: "Ошибка поиска")
        }
    }
}
