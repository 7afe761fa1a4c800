package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Omitted counters decode as zero and omitted collections as empty.
 */
@Serializable
data class AiDashboardResponse(
    val totalAnalyzed: Int = 0,
    val autoApproved: Int = 0,
    val needsAttention: Int = 0,
    val avgScore: Double = 0.0,
    val categoryCounts: Map<String, Int> = emptyMap(),
    val problemInstallers: List<ProblemInstaller> = emptyList()
)
