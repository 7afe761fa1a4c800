package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.Serializable

/**
 * Отчёт в полной карточке объекта.
 */
@Serializable
data class CoordinatorReportShortDto(
    val id: String = "",
)
