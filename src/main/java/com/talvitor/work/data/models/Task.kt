package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Задача (tasks API). [status]: "new", "in_progress", "done"/"completed";
 * [priority]: "low", "normal"/"medium", "high", "urgent". [dueAt] — ISO-8601 или null.
 */
@Serializable
data class Task(
    val id: String,
    val title: String,
    val description: String? = null,
    val status: String = "new",
    val priority: String = "normal",
    @SerialName("due_at") val dueAt: String? = null,
)
