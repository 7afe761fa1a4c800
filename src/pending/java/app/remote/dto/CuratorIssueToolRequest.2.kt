package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Тело запроса выдачи инструмента.
 *
 * `comment` опционален.
 */
@Serializable
data class CuratorIssueToolRequest(
    val toolId: String,
    val installerId: String,
    val comment: String? = null,
)
