/*
 * Rejects one photo with a reason through the view model's team repository and writes the outcome
 * into its shared mutable state, raising loading before the call and clearing it on both success
 * and failure.
 */
package app.foreman.photos

import com.talvitor.work.presentation.screens.foreman.photos.ForemanPhotosViewModel

internal class RejectPhotoCoroutine(
    private val viewModel: ForemanPhotosViewModel,
    private val photoId: String,
    private val reason: String,
) {
    suspend operator fun invoke() {
        viewModel.mutableState.value = viewModel.mutableState.value.copy(loading = true)
        viewModel.teamRepository.rejectPhoto(photoId, reason).onSuccess {
            // Update the photo and reset the reject dialog state
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                loading = false,
                photos = viewModel.mutableState.value.photos.map {
                    // Only the matching photo becomes rejected; on failure the dialog fields are
                    // not touched, so the entered reason and photo id keep their values.
                    if (it.id == photoId) it.copy(status = "rejected") else it
                },
                showRejectDialog = false,
                photoId = null,
                rejectReason = "",
            )
        }.onFailure { e ->
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                loading = false,
                message = e.message ?: "Ошибка отклонения фото",
            )
        }
    }
}
