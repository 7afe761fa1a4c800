/*
 * Rejects several photos in one repository call with a shared reason, marking the screen busy
 * while it runs. On success the rejected photos leave the list and selection mode ends. On failure
 * only the busy flag is cleared and an error is recorded.
 */
package app.curator.photos

import com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel

suspend fun rejectPhotosEffect(
    viewModel: CuratorPhotosViewModel,
    photoIds: List<String>,
    reason: String,
) {
    val effect = photoIds
    viewModel._uiState.value =
        viewModel._uiState.value.copy(
            isProcessing = true,
        )
    val result = viewModel.curatorRepository.moderatePhotos(effect, "reject", reason)
    result.onSuccess {
        // Every photo whose id is in photoIds is removed. The reason, the selection and the
        // pending bulk action are reset together.
        viewModel._uiState.value =
            viewModel._uiState.value.copy(
                photos = viewModel._uiState.value.photos.filter { photo -> photo.id !in effect },
                isProcessing = false,
                rejectReason = "",
                isSelectionMode = false,
                selectedPhotoIds = emptySet(),
                pendingBulkAction = null,
            )
    }
    result.onFailure { error ->
        viewModel._uiState.value =
            viewModel._uiState.value.copy(
                isProcessing = false,
                errorMessage = error.message ?: "Ошибка массового отклонения",
            )
    }
}
