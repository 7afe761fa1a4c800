package com.talvitor.work.data.remote.dto.object_v3

import kotlinx.serialization.Serializable

/**
 * Результат импорта документа ZAMERY v3.
 */
@Serializable
data class ImportZameryResultDto(
    val floors: Int = 0,
    val zones: Int = 0,
    val cabinets: Int = 0,
    val windows: Int = 0,
    val skipped: Int = 0,
    val warnings: List<String> = emptyList(),
    val errors: List<String> = emptyList()
)
