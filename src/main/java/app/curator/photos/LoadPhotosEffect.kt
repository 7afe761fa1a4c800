/*
 * Reloads the curator photo list for the currently selected status filter and writes the outcome
 * into the view model's UI state. isLoading is set before the fetch and cleared after it. The
 * filter becomes a status string for ShiftScreen.fetchPhotos, and a successful result replaces
 * photos with a sorted copy.
 */
package app.curator.photos

import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel
import app.work.repository.MessageComparator
import screens.ShiftScreen

suspend fun loadPhotosEffect(viewModel: CuratorPhotosViewModel) {
    // Clearing errorMessage here keeps an earlier failure from showing during the new load.
    viewModel._uiState.value =
        viewModel._uiState.value.copy(
            isLoading = true,
            errorMessage = null,
        )
    val status =
        when (viewModel._uiState.value.selectedStatus) {
            // PENDING sends null rather than a string, unlike the other three filters.
            PhotoStatusFilter.PENDING -> null
            PhotoStatusFilter.APPROVED -> "approved"
            PhotoStatusFilter.REJECTED -> "rejected"
            PhotoStatusFilter.ALL -> "all"
        }
    val result = ShiftScreen.fetchPhotos(viewModel.curatorRepository, status)
    result.onSuccess { photos: List<CuratorPhotoDto> ->
        viewModel._uiState.value =
            viewModel._uiState.value.copy(
                photos = photos.sortedWith(MessageComparator(19)),
                isLoading = false,
            )
    }
    // This fallback text is used when the exception carries no message.
    result.onFailure { error ->
        viewModel._uiState.value =
            viewModel._uiState.value.copy(
                isLoading = false,
                errorMessage = error.message ?: "Ошибка загрузки",
            )
    }
}
