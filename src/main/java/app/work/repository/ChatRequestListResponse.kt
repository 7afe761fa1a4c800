/*
 * Serializable list of chat requests; absent fields decode to an empty list and a total of 0.
 */
package app.work.repository

import kotlinx.serialization.Serializable

@Serializable
data class ChatRequestListResponse(
    val items: List<ChatRequestDTO> = emptyList(),
    val total: Int = 0,
)
