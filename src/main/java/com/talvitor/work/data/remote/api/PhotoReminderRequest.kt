/*
 * Serializable request body naming an installer under the JSON key installer_id, with an optional
 * message that defaults to null.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotoReminderRequest(
    @SerialName("installer_id") val installerId: String,
    val message: String? = null
)
