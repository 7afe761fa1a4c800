/*
 * Wraps the worker's checkAction as a no-argument predicate that answers the opposite of what
 * checkAction returns.
 */
package app.sync

import com.talvitor.work.data.offline.PendingSyncWorker

class PendingSyncCheck(
    private val worker: PendingSyncWorker,
    private val actionId: String,
    private val shiftId: String,
    private val timestamp: Long
) : (() -> Boolean) {
    override fun invoke(): Boolean = !worker.checkAction(actionId, shiftId, timestamp)
}
