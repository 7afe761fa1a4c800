/*
 * Serializable body with a status string and an optional comment defaulting to null, the same
 * shape as PhotoReviewBody.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.Serializable

@Serializable
data class PhotoReviewRequest(
    val status: String,
    val comment: String? = null
)
