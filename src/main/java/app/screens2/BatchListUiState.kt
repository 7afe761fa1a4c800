package app.screens2

import com.talvitor.work.data.models.Batch
import com.talvitor.work.data.models.BatchStatus

/** The batch list: the batches of the current [filter] (null = all), loading flag and last error. */
data class BatchListUiState(
    val batches: List<Batch>,
    val isLoading: Boolean,
    val error: String?,
    @JvmField val filter: BatchStatus?,
)
