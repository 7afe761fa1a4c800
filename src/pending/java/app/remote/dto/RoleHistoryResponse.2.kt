/*
 * Wraps role change entries under the key history.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * A missing history decodes as an empty list.
 */
@Serializable
data class RoleHistoryResponse(
    val history: List<RoleChangeEntry> = emptyList()
)
