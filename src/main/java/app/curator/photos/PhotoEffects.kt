package app.curator.photos

import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel
import kotlinx.coroutines.CoroutineScope

/** The feed's dialog: the [photo] it was opened for and the [actionKind] its confirmation runs ([PhotoActionHandler]). */
data class DialogState(val photo: CuratorPhotoDto, val actionKind: Int)

/** The feed's effects as the coroutine blocks its actions launch. */
fun RemovePhotoEffect(viewModel: CuratorPhotosViewModel, photoId: String, reason: String): suspend CoroutineScope.() -> Unit =
    { removePhotoEffect(viewModel, photoId, reason) }

fun ApprovePhotoEffect(viewModel: CuratorPhotosViewModel, photoId: String, status: String): suspend CoroutineScope.() -> Unit =
    { approvePhotoEffect(viewModel, photoId, status) }

fun RejectPhotosEffect(viewModel: CuratorPhotosViewModel, photoIds: List<String>, reason: String): suspend CoroutineScope.() -> Unit =
    { rejectPhotosEffect(viewModel, photoIds, reason) }

/**
 * Approves the selected photos in one go. On success the selection resets and the feed reloads, so
 * they show their new status; on failure the list stays.
 */
fun ApproveSelectedPhotosAction(viewModel: CuratorPhotosViewModel, photoIds: List<String>): suspend CoroutineScope.() -> Unit = {
    viewModel._uiState.value = viewModel._uiState.value.copy(isProcessing = true)
    val result = viewModel.curatorRepository.moderatePhotos(photoIds, "approve", null)
    result.onSuccess {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isProcessing = false,
            isSelectionMode = false,
            selectedPhotoIds = emptySet(),
            pendingBulkAction = null,
        )
        loadPhotosEffect(viewModel)
    }
    result.onFailure { error ->
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isProcessing = false,
            errorMessage = error.message ?: "Ошибка массового одобрения",
        )
    }
}
