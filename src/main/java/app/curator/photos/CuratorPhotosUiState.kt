package app.curator.photos

import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import photos.PhotoCategory
import photos.PhotoStatus

/** The curator's photo feed: the photos of the chosen status, the selection, and the photo whose reject reason is being typed. */
data class CuratorPhotosUiState(
    val photos: List<CuratorPhotoDto>,
    val selectedCategory: PhotoCategory,
    val selectedStatus: PhotoStatus,
    val isLoading: Boolean,
    val isProcessing: Boolean,
    val error: String?,
    val isSelectionMode: Boolean,
    val selectedObjectId: String?,
    val searchQuery: String,
    val isRefreshing: Boolean,
    val selectedPhotoIds: Set<String>,
    val rejectingPhoto: CuratorPhotoDto?,
)
