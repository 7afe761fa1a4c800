/*
 * Marks a transfer as delivered. A null or blank photo URL sends an empty body instead of a
 * photo_url key.
 */
package app.work.repository

internal suspend fun deliverTransfer(
    repository: ToolTransferRepository,
    id: String,
    photoUrl: String?
) = repository.api.deliverTransfer(
    id = id,
    body = if (photoUrl.isNullOrBlank()) emptyMap() else mapOf("photo_url" to photoUrl)
)
