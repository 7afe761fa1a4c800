/*
 * Serializable request body naming a tool and an installer by id; comment defaults to null when
 * not given.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CuratorIssueToolRequest(
    @SerialName("tool_id")      val toolId: String,
    @SerialName("installer_id") val installerId: String,
    @SerialName("comment")      val comment: String? = null,
)
