package coordinator

import com.talvitor.work.data.models.Batch

/** The delivery request form: sending, the sent request's id ([isPending] once sent), the batches to pick from. */
data class CoordCreateState(
    val loading: Boolean = false,
    val submitting: Boolean = false,
    val error: String? = null,
    val createdRequestId: String? = null,
    val siteName: String? = null,
    val availableBatches: List<com.talvitor.work.data.models.IncomingBatchDto> = emptyList(),
    val siteId: String? = null,
    val isPending: Boolean = false,
    val siteAddress: String? = null,
)

/** The same form state, under the name the site header reads it by. */
typealias CoordinatorState = CoordCreateState
