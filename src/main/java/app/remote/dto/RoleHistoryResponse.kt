/*
 * Serializable wrapper holding a list of role change entries.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * A missing history key decodes to an empty list, not null.
 */
@Serializable
data class RoleHistoryResponse(
    val history: List<RoleChangeEntry> = emptyList(),
)
