/*
 * Decoded list of tools; items has no default, so JSON without it fails to decode.
 */
package app.remote.dto

import com.talvitor.work.data.models.Tool
import kotlinx.serialization.Serializable

@Serializable
data class ToolsListResponse(
    val items: List<Tool>
)
