package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Список id согласий, уже принятых текущим пользователем.
 */
@Serializable
data class AcceptedConsentsResponse(
    @SerialName("accepted_ids") val acceptedIds: List<String> = emptyList(),
)
