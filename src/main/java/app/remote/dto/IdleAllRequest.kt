/*
 * Request body whose reason and comment are both optional and default to null.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IdleAllRequest(
    val reason: String? = null,
    val comment: String? = null,
)
