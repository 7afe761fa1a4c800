package com.talvitor.work.data.remote.dto.curator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the curator's search found: users, site objects and support messages. */
@Serializable
data class CuratorSearchResponse(
    val users: List<AllUserDto> = emptyList(),
    val objects: List<SearchObjectDto> = emptyList(),
    val messages: List<SearchMessageDto> = emptyList(),
) {
    @Serializable
    data class SearchObjectDto(val id: String, val name: String = "", val address: String? = null)

    @Serializable
    data class SearchMessageDto(
        val id: String? = null,
        @SerialName("ticket_id") val ticketId: String? = null,
        @SerialName("sender_name") val senderName: String? = null,
        val text: String? = null,
    )
}
