package app.work.repository

import com.talvitor.work.data.models.AiPhotoSearchRequest

/**
 * Keeps the query text; each invoke wraps it in a new request.
 */
class SearchPhotosCall(
    private val repository: AiRepository2,
    private val query: String,
) {
    suspend operator fun invoke() = repository.api.searchPhotos(AiPhotoSearchRequest(query))
}
