/*
 * Has the same fields as PhotoReviewRequest: a required status and a comment that defaults to
 * null.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable data class PhotoReviewBody(val status: String, val comment: String? = null)
