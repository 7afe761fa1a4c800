package app.curator.photos

import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import photos.PhotoCategory
import photos.PhotoStatus

/** The status filter of the curator's photo feed, by the name its steps use. */
typealias PhotoStatusFilter = PhotoStatus

/**
 * The curator's photo feed: the photos of the chosen status, the selection, and the photo whose
 * reject reason is being typed ([photoToReject], [rejectReason]); [pendingBulkAction] names the bulk
 * action ("approve", "reject") waiting for its confirmation.
 */
data class CuratorPhotosUiState(
    val photos: List<CuratorPhotoDto>,
    val selectedCategory: PhotoCategory,
    val selectedStatus: PhotoStatusFilter,
    val isLoading: Boolean,
    val isProcessing: Boolean,
    val errorMessage: String?,
    val isSelectionMode: Boolean,
    val selectedObjectId: String?,
    val rejectReason: String,
    val isRefreshing: Boolean,
    val selectedPhotoIds: Set<String>,
    val photoToReject: CuratorPhotoDto?,
    val pendingBulkAction: String? = null,
)
