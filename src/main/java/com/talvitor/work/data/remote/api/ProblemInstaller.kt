/*
 * Serializable record of one installer's problems, read from snake_case JSON keys; user_id, name
 * and problem_count must be present, while a missing breakdown decodes as an empty map and a
 * missing last_problem_at as null.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProblemInstaller(
    @SerialName("user_id")
    val userId: String,
    val name: String,
    @SerialName("problem_count")
    val problemCount: Int,
    @SerialName("category_breakdown")
    val categoryBreakdown: Map<String, Int> = emptyMap(),
    @SerialName("last_problem_at")
    val lastProblemAt: String? = null
)
