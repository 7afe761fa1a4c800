/*
 * Carries dashboard totals, an average score, per-category counts and ProblemInstaller entries,
 * all read from snake_case JSON keys.
 */
package app.remote.dto

import com.talvitor.work.data.remote.api.ProblemInstaller
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode as 0, 0.0 or an empty collection.
 */
@Serializable
data class AiDashboardResponse(
    @SerialName("total_analyzed") val totalAnalyzed: Int = 0,
    @SerialName("auto_approved") val autoApproved: Int = 0,
    @SerialName("needs_attention") val needsAttention: Int = 0,
    @SerialName("avg_score") val avgScore: Double = 0.0,
    @SerialName("category_counts") val categoryCounts: Map<String, Int> = emptyMap(),
    @SerialName("problem_installers") val problemInstallers: List<ProblemInstaller> = emptyList()
)
