/*
 * Serializable body carrying a status string and an optional comment that defaults to null.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.Serializable

@Serializable
data class PhotoReviewBody(
    val status: String,
    val comment: String? = null
)
