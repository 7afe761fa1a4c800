package app.work.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A planning task the coordinator set, as the server stored it. */
@Serializable
data class CoordinatorPlanningTaskDto(
    val id: String,
    @SerialName("project_id") val projectId: String? = null,
    @SerialName("assignee_id") val assigneeId: String? = null,
    val title: String,
    val priority: String? = null,
    val status: String? = null,
)
