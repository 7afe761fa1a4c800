/*
 * Deserializable wrapper that carries a list of team members.
 */
package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.Serializable

/**
 * A missing team key decodes to an empty list.
 */
@Serializable
data class CoordinatorTeamResponse(
    val team: List<CoordinatorTeamMemberDto> = emptyList(),
)
