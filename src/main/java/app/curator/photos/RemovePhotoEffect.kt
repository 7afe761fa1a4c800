/*
 * Removes one photo through the repository with a given status, marking the screen busy during the
 * call. On success that photo is filtered out of the list, and the reject reason, the photo
 * awaiting rejection and selection mode are reset. On failure the error is recorded.
 */
package app.curator.photos

import com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel

suspend fun removePhotoEffect(
    viewModel: CuratorPhotosViewModel,
    photoId: String,
    status: String,
) {
    val effect = photoId
    viewModel._uiState.value =
        viewModel._uiState.value.copy(
            isProcessing = true,
        )
    val result = viewModel.curatorRepository.removePhoto(effect, status)
    result.onSuccess {
        // selectedPhotoIds is not reset here, unlike in the bulk reject path.
        viewModel._uiState.value =
            viewModel._uiState.value.copy(
                photos = viewModel._uiState.value.photos.filter { photo -> photo.id != effect },
                isProcessing = false,
                rejectReason = "",
                photoToReject = null,
                isSelectionMode = false,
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
