package app.remote.dto

import com.talvitor.work.data.models.ToolTransaction
import kotlinx.serialization.Serializable

/**
 * Paging fields are nullable, and a missing items array decodes as an empty list.
 */
@Serializable
data class ToolTransactionsResponse(
    val items: List<ToolTransaction> = emptyList(),
    val page: Int? = null,
    val totalPages: Int? = null,
    val totalItems: Int? = null
)
