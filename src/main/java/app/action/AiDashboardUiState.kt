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
    /** When the figures were last loaded, as shown in the header; null before. */
    val lastUpdated: String? = null,
    /** Whether the server's AI analysis is on. */
    val aiEnabled: Boolean = true,
    /** The installer whose problem photos the dialog shows, with the photos. */
    val showInstallerDialog: Boolean = false,
    val selectedInstaller: ProblemInstaller? = null,
    val installerPhotos: List<PhotoAnalysisDetail> = emptyList(),
) {
    /** A reload over figures already shown. */
    val isRefreshing: Boolean get() = isLoading && loaded

    /** The problem photos by category (IssueStatsCard). */
    val issueStats: Map<String, Int> get() = categoryCounts
}
