/*
 * Serializable body for reopening a shift; the reason is optional and defaults to null.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReopenShiftRequest(
    val reason: String? = null
)
