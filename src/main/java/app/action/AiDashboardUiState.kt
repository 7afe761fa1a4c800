package app.action

import com.talvitor.work.data.models.AiDailySummaryResponse
import com.talvitor.work.data.remote.api.ProblemInstaller
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto as PhotoAnalysisDetail

/**
 * The dashboard, AI summary and worst photos each have their own loading flag and error, so they
 * load and fail independently.
 */
data class AiDashboardUiState(
    val period: String,
    val isLoading: Boolean,
    val loaded: Boolean,
    val error: String?,
    val totalAnalyzed: Int,
    val autoApproved: Int,
    val needsAttention: Int,
    val avgScore: Double,
    val categoryCounts: Map<String, Int>,
    val problemInstallers: List<ProblemInstaller>,
    val aiSummary: AiDailySummaryResponse?,
    val aiSummaryLoading: Boolean,
    val aiSummaryError: String?,
    val worstPhotos: List<PhotoAnalysisDetail>,
    val worstPhotosLoading: Boolean,
    val worstPhotosError: String?,
)
