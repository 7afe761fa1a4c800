package app.foreman.photos

import com.talvitor.work.data.remote.dto.team.ForemanPhotoDto

/** What the foreman photos screen shows; [photoId] is the photo of the open reject dialog. */
data class ForemanPhotosState(
    val photos: List<ForemanPhotoDto> = emptyList(),
    val statusFilter: PhotoStatusFilter = PhotoStatusFilter.ALL,
    val categoryFilter: PhotoCategoryFilter = PhotoCategoryFilter.ALL,
    val loading: Boolean = false,
    val saving: Boolean = false,
    val showRejectDialog: Boolean = false,
    val photoId: String? = null,
    val rejectReason: String = "",
    /** A one-off message for the snackbar; cleared once shown. */
    val message: String? = null,
) {
    /** The typed reason of the open reject dialog. */
    val reason: String get() = rejectReason

    /** A copy that shows [error] once (the snackbar message). */
    fun copy(error: String?): ForemanPhotosState = copy(message = error)
}

typealias ForemanPhotosUiState = ForemanPhotosState

enum class PhotoStatusFilter { ALL, APPROVED, PENDING, REJECTED }

enum class PhotoCategoryFilter { ALL, HOURLY, PROBLEM, QUESTION }
