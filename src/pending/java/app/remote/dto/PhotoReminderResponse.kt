/*
 * Decodes a reminder reply in which both the success flag and the message are required.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PhotoReminderResponse(val success: Boolean, val message: String)
