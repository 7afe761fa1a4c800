package app.screens2

import com.talvitor.work.data.models.Batch
import com.talvitor.work.data.models.BatchHistoryItem

/** One batch with its status history; [batch] is null until loaded. */
data class BatchDetailUiState(
    val batch: Batch?,
    val history: List<BatchHistoryItem>,
    val isLoading: Boolean,
    val error: String?,
)
