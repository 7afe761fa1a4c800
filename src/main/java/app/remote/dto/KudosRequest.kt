/*
 * Kudos request body; the comment is optional and defaults to null.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class KudosRequest(val comment: String? = null)
