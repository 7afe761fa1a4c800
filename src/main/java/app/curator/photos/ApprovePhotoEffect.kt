/*
 * Sends a new status for one photo through the view model's repository, marking the screen busy
 * via isProcessing until the call returns. Either outcome clears the flag, but only a failure
 * writes errorMessage. The photo list is left unchanged.
 */
package app.curator.photos

import com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel

suspend fun approvePhotoEffect(
    viewModel: CuratorPhotosViewModel,
    photoId: String,
    status: String,
) {
    val effect = photoId
    viewModel._uiState.value =
        viewModel._uiState.value.copy(
            isProcessing = true,
        )
    val result = viewModel.curatorRepository.updatePhotoStatus(effect, status)
    result.onSuccess {
        viewModel._uiState.value =
            viewModel._uiState.value.copy(
                isProcessing = false,
            )
    }
    result.onFailure { error ->
        viewModel._uiState.value =
            viewModel._uiState.value.copy(
                isProcessing = false,
                errorMessage = error.message,
            )
    }
}
