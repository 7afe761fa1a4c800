package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only title and assignedTo are required; priority falls back to "normal".
 */
@Serializable
data class CreateTaskRequest(
    val title: String,
    val description: String? = null,
    val assignedTo: String,
    val priority: String = "normal",
    val dueAt: String? = null,
    val meta: Map<String, String>? = null
)
