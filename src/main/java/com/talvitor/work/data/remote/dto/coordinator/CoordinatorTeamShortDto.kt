package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.Serializable

/**
 * Участник команды в полной карточке объекта.
 */
@Serializable
data class CoordinatorTeamShortDto(
    val id: String = "",
)
