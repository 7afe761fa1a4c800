package app.ui.objects

import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto

/** UI state for curator objects list + detail. */
data class CuratorObjectsUiState(
    val objects: List<SiteObjectDto>,
    val selectedDetail: SiteObjectDetailDto?,
    val isLoading: Boolean,
    val isLoadingDetail: Boolean,
    val isProcessing: Boolean,
    val errorMessage: String?,
    val showCreateDialog: Boolean,
    val timeline: List<Any>,
    val isLoadingTimeline: Boolean,
    val timelineError: String?,
    val batches: List<Any>,
    val isLoadingBatches: Boolean,
)
