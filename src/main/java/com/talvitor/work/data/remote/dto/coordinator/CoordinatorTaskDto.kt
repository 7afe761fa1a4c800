package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Задача в списке координатора. [dueAt] — ISO-8601 со смещением или null.
 */
@Serializable
data class CoordinatorTaskDto(
    val id: String = "",
    val title: String = "",
    val status: String = "",
    val priority: String? = null,
    @SerialName("assigned_name") val assignedName: String? = null,
    @SerialName("due_at") val dueAt: String? = null,
)
