/*
 * Decoded page of tool transactions: items becomes an empty list when absent, and the page
 * counters stay null unless page, total_pages or total_items arrive.
 */
package app.remote.dto

import com.talvitor.work.data.models.ToolTransaction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToolTransactionsResponse(
    val items: List<ToolTransaction> = emptyList(),
    val page: Int? = null,
    @SerialName("total_pages") val totalPages: Int? = null,
    @SerialName("total_items") val totalItems: Int? = null
)
