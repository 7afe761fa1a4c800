package app.work.repository

import app.remote.dto.BatchReviewRequest

/**
 * Holds the review inputs; nothing is sent until invoke runs. Photo ids go unfiltered, so empty or
 * duplicate lists reach the API.
 */
class BatchReviewPhotosCall(
    private val repository: CuratorRepository,
    private val photoIds: List<String>,
    private val action: String,
    private val comment: String?,
) {
    suspend operator fun invoke() = repository.api.batchReviewPhotos(BatchReviewRequest(photoIds, action, comment))
}
