/*
 * Approves one photo through the view model's team repository and mirrors the result in its shared
 * mutable state, raising loading before the call and clearing it on both success and failure.
 */
package app.foreman.photos

import com.talvitor.work.presentation.screens.foreman.photos.ForemanPhotosViewModel

internal class ApprovePhotoCoroutine(
    private val viewModel: ForemanPhotosViewModel,
    private val photoId: String,
) {
    suspend operator fun invoke() {
        viewModel.mutableState.value = viewModel.mutableState.value.copy(loading = true)
        viewModel.teamRepository.approvePhoto(photoId).onSuccess {
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                loading = false,
                photos = viewModel.mutableState.value.photos.map {
                    // Only the photo whose id matches changes status locally; an unknown id leaves
                    // the list as it was.
                    if (it.id == photoId) it.copy(status = "approved") else it
                },
            )
        }.onFailure { e ->
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                loading = false,
                message = e.message ?: "Ошибка одобрения фото",
            )
        }
    }
}
