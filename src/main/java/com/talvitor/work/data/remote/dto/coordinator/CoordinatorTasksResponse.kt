/*
 * Wraps deserialized coordinator tasks; an absent tasks key yields an empty list.
 */
package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.Serializable

@Serializable
data class CoordinatorTasksResponse(
    val tasks: List<CoordinatorTaskDto> = emptyList(),
)
