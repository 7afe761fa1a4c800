package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One planning task the coordinator sets for a project's assignee. */
@Serializable
data class CreateCoordinatorTaskRequest(
    @SerialName("project_id") val projectId: String,
    @SerialName("assignee_id") val assigneeId: String,
    val title: String,
    val priority: String = "normal",
)
