package app.remote.dto

import kotlinx.serialization.Serializable

/** Изменение статуса задачи. */
@Serializable
data class UpdateTaskRequest(
    val status: String
)
