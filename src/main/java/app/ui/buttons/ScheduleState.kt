/*
 * Immutable schedule screen snapshot holding a loading flag, batches, optional error text and a
 * busy set.
 */
package app.ui.buttons

import com.talvitor.work.data.models.IncomingBatchDto

data class ScheduleState(
    val loading: Boolean,
    val batches: List<IncomingBatchDto>,
    val error: String?,
    val busy: Set<*>
) {
    override fun toString(): String =
        "State(loading=$loading, batches=$batches, error=$error, busy=$busy)"
}
