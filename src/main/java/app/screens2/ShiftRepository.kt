/*
 * Serves ShiftLocalApi and ReopenShiftRequest by passing each call to the DAOs and repositories
 * that the given WorkerShiftViewModel holds. Calls that return a Result are mapped to
 * Result<Unit>. Their payload is dropped, but a failure passes through unchanged. Shift lookups
 * use viewModel.userId.
 */
package app.screens2

import com.talvitor.work.data.local.database.entities.ShiftEntity
import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel

class ShiftRepository(val viewModel: WorkerShiftViewModel) :
    ShiftLocalApi,
    ReopenShiftRequest {

    // The stored shift only counts while it belongs to the current user.
    override suspend fun getActiveShift(): ShiftEntity? =
        viewModel.shiftDao.findActiveShiftForUser(viewModel.userId)
            .takeIf { viewModel.preferences.currentUserId() == viewModel.userId }

    override suspend fun syncShifts(): Result<Unit> =
        viewModel.pauseRepository.syncShifts()

    override suspend fun refreshWorkers(): Result<Unit> =
        viewModel.pauseRepository.refreshWorkers().map { }

    override suspend fun loadTasks(): Result<Unit> =
        viewModel.pauseRepository.loadTasks().map { }

    override suspend fun loadShiftDetails(shiftId: String): Result<Unit> =
        viewModel.shiftRepository.loadShiftDetails(shiftId).map { }

    override suspend fun reportShift(): Boolean {
        // With no active shift, nothing is queued and false is returned.
        val shiftId = viewModel.shiftDao.findActiveShiftForUser(viewModel.userId)?.id ?: return false
        // The payload is a bare key-value fragment without braces, for example "shiftId":"42".
        return viewModel.pendingDao.addPendingAction(viewModel.userId, "\"shiftId\":\"$shiftId\"")
    }

    override suspend fun loadDictionaries(): Result<Unit> =
        viewModel.shiftRepository.loadDictionaries().map { }

    override suspend fun saveShift(
        shiftId: String,
        synced: Boolean,
        version: Long?,
        cachedAt: String
    ) {
        // saveShift updates the shift's stored fields, while updateShift below inserts them.
        viewModel.shiftDao.updateShiftFields(shiftId, synced, version, cachedAt)
    }

    override suspend fun updateShift(
        shiftId: String,
        synced: Boolean,
        version: Long?,
        cachedAt: String
    ) {
        viewModel.shiftDao.insertShiftFields(shiftId, synced, version, cachedAt)
    }

    override suspend fun startBreak(shiftId: String): Result<Unit> =
        viewModel.pauseRepository.startBreak("break:$shiftId").map { }

    override suspend fun submitWorkerStatus(): Result<Unit> =
        viewModel.shiftRepository.submitWorkerStatus(viewModel.productionId).map { }
}
