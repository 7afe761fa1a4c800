/*
 * Serializable request body naming an installer, with a message that defaults to null.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PhotoReminderRequest(
    val installerId: String,
    val message: String? = null,
)
