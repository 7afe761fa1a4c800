/*
 * Serializable wrapper for a JSON object whose items field lists shift history entries.
 */
package app.remote.dto

import com.talvitor.work.data.remote.api.ShiftHistoryItem
import kotlinx.serialization.Serializable

@Serializable
data class ShiftHistoryResponse(
    val items: List<ShiftHistoryItem>,
)
