package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Список id согласий, уже принятых текущим пользователем.
 */
@Serializable
data class AcceptedConsentsResponse(
    val acceptedIds: List<String> = emptyList(),
)
