package app.sync

import app.remote.dto.PauseResponse
import com.talvitor.work.data.local.database.entities.ShiftEntity

/**
 * Writes a shift's rest change after its sync (ShiftEntitySaver): the row is kept first when the
 * device does not hold it yet ([shiftEntity], started at [startTime]), then [operation] is applied
 * with the server's answer [response] when there is one.
 */
class ShiftEntityWrite(
    private val operation: SyncOperation,
    private val store: LocalShiftStore,
    private val shiftId: String,
    private val shiftEntity: ShiftEntity?,
    private val response: PauseResponse?,
    private val startTime: Long,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val dao = store.database.shiftDao()
        val row = dao.getShiftById(shiftId)
            ?: shiftEntity?.copy(id = shiftId, startTimeMillis = startTime)?.also { dao.insertShift(it) }
            ?: return
        store.runInTransaction(row.userId, operation, response)
    }
}
