/*
 * Decodes a reply carrying one thread identifier from the JSON key thread_id.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupThreadResponse(@SerialName("thread_id") val threadId: String)
