/*
 * Serializable reply with a success flag and a message; decoding fails unless both keys are
 * present, since neither has a default.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.Serializable

@Serializable
data class PhotoReminderResponse(
    val success: Boolean,
    val message: String
)
