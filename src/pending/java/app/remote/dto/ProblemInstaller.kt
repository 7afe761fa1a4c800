/*
 * Describes one user's problem tally, where userId keeps its camelCase key and the other renamed
 * fields use snake_case. category_breakdown defaults to an empty map and last_problem_at defaults
 * to null.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProblemInstaller(
    val userId: String,
    val name: String,
    @SerialName("problem_count") val problemCount: Int,
    @SerialName("category_breakdown") val categoryBreakdown: Map<String, Int> = emptyMap(),
    @SerialName("last_problem_at") val lastProblemAt: String? = null,
)
