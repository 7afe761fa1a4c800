/*
 * Serializable task-creation body whose snake_case JSON keys map to camelCase properties; when
 * decoding, absent optional fields take the defaults shown.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateTaskRequest(
    val title: String,
    val description: String? = null,
    @SerialName("assigned_to") val assignedTo: String,
    val priority: String = "normal",
    @SerialName("due_at") val dueAt: String? = null,
    val meta: Map<String, String>? = null
)
