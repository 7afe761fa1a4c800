/*
 * Loads the twenty lowest-scoring recent photos into the dashboard view model's state. It sets a
 * loading flag first, then writes either the list or an error message. Each write copies the
 * current state, so other fields are kept.
 */
package app.action

import com.talvitor.work.presentation.screens.curator.ai.AiDashboardViewModel

class AiDashboardLoader(
    val viewModel: AiDashboardViewModel
) {
    suspend fun load() {
        viewModel._state.value = viewModel._state.value.copy(
            worstPhotosLoading = true,
            worstPhotosError = null
        )
        val photosResult = viewModel.curatorRepository.getRecentPhotos()
        photosResult
            .onSuccess { photos ->
                val sorted = photos
                    .filter { it.aiScore != null }
                    .sortedBy { it.aiScore ?: 0.0 }
                    .take(20)
                viewModel._state.value = viewModel._state.value.copy(
                    worstPhotos = sorted,
                    worstPhotosLoading = false,
                    worstPhotosError = null
                )
            }
            .onFailure { error ->
                viewModel._state.value = viewModel._state.value.copy(
                    worstPhotosLoading = false,
                    worstPhotosError = error.message ?: "Не удалось загрузить фото"
                )
            }
    }
}
