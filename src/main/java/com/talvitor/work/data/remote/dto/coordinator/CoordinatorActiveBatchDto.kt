package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.Serializable

/**
 * Активная партия в полной карточке объекта.
 */
@Serializable
data class CoordinatorActiveBatchDto(
    val id: String = "",
)
