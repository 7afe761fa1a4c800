package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.Serializable

/**
 * Открытая задача участника команды.
 */
@Serializable
data class TeamMemberTaskDto(
    val id: String = "",
    val title: String = "",
    val status: String = "",
    val priority: String? = null,
)
