/*
 * Invoking this approves the stored photo id through service.api.
 */
package app.work.repository

class ApprovePhotoCall internal constructor(
    private val service: AccountService,
    private val photoId: String,
) { suspend operator fun invoke() = service.api.approvePhoto(photoId) }
