/*
 * Serializable body naming the ticket to mark as read, with an optional last-read message id.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MarkAsReadRequest(
    val ticketId: String,
    val lastReadMessageId: String? = null
)
