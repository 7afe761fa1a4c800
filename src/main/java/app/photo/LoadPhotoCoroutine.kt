/*
 * Loads one photo's details into the view model's uiState, writing RoleSwitcherState first. The id
 * is URL-decoded, and a value that is not a UUID is shown directly as the image address. A UUID is
 * fetched from the photo API and the response body is mapped to PhotoDetailData. Either branch
 * ends by writing PhotoSuccess or ErrorResult.
 */
package app.photo

import com.talvitor.work.presentation.screens.photo_detail.PhotoDetailViewModel
import java.net.URLDecoder
import java.util.UUID

class LoadPhotoCoroutine(val viewModel: PhotoDetailViewModel, val photoId: String) {
    suspend fun load() {
        viewModel.uiState.value = RoleSwitcherState
        // При ошибке декодирования остаётся исходная строка
        val decoded = try {
            URLDecoder.decode(photoId, "UTF-8")
        } catch (e: Exception) {
            photoId
        }
        // Catching Throwable turns any parse failure into null, which selects the fallback branch;
        // e.g. "a%2Fb.jpg" decodes to "a/b.jpg", which is not a UUID.
        val uuid: UUID? = try {
            UUID.fromString(decoded)
        } catch (e: Throwable) {
            null
        }
        if (uuid == null) {
            // Не UUID — строка используется как адрес изображения
            val fallback = PhotoDetailData(
                photoUrl = decoded,
                status = "uploaded",
                hourLabel = null,
                comment = null,
                createdAt = null,
                photoId = null,
            )
            viewModel.uiState.value = PhotoSuccess(fallback)
            return
        }
        try {
            // An Exception thrown here or while mapping the body is caught below and becomes
            // ErrorResult.
            val response = viewModel.photoApi.getPhoto(uuid)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // Status is lowercased, and a blank hourLabel becomes null.
                    val photoData = body.let { dto ->
                        PhotoDetailData(
                            photoUrl = dto.photo_url,
                            status = dto.status.lowercase(),
                            hourLabel = dto.hour_label?.takeIf { it.isNotBlank() },
                            comment = dto.comment,
                            createdAt = dto.created_at,
                            photoId = dto.id,
                        )
                    }
                    viewModel.uiState.value = PhotoSuccess(photoData)
                    return
                }
            }
            // Reached for non-2xx responses and for successful responses with a null body; error
            // body text is preferred over the status message.
            val errorMessage = "HTTP ${response.code()}: ${response.errorBody()?.string() ?: response.message()}"
            viewModel.uiState.value = ErrorResult(errorMessage)
        } catch (e: Exception) {
            viewModel.uiState.value = ErrorResult(e.message ?: "Ошибка загрузки фото")
        }
    }
}
