/*
 * Generic reply that carries only a status string.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class StatusResponse(val status: String)
