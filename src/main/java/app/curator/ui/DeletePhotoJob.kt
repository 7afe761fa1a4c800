/*
 * Rejects a photo through the repository, passing an optional comment. On success it removes the
 * photo from the view model's list and re-fetches the dashboard; on failure it stores an error
 * message in lastError.
 */
package app.curator.ui

import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.presentation.screens.curator.CuratorViewModel

suspend fun deletePhotoJob(
    viewModel: CuratorViewModel,
    photoId: String,
    comment: String?,
) {
    val value = viewModel.curatorRepository.rejectPhoto(photoId, comment)
    if (value.isSuccess) {
        val cur = viewModel.photos.value
        // Copies every photo except the rejected id into a new list, keeping the order of the
        // rest. If no id matches, the new list holds the same items as the old one.
        val list = ArrayList<CuratorPhotoDto>()
        for (item in cur) {
            if (item.id != photoId) {
                list.add(item)
            }
        }
        viewModel.photos.value = list
        // A failed dashboard fetch is ignored here, so the previous dashboard value stays.
        val value2 = viewModel.curatorRepository.getDashboard()
        if (value2.isSuccess) {
            viewModel.dashboard.value = value2.getOrThrow()
        }
    }
    // On success exceptionOrNull is null, so this branch runs only when the reject call failed. A
    // null message falls back to the fixed text.
    val throwableOrNull = value.exceptionOrNull()
    if (throwableOrNull != null) {
        viewModel.lastError.value = throwableOrNull.message ?: "Не удалось отклонить фото"
    }
}
