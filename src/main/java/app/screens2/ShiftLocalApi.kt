package app.screens2

import com.talvitor.work.data.local.database.entities.ShiftEntity

/** The worker shift's rows on the device (app.screens2.ShiftRepository). */
interface ShiftLocalApi {
    suspend fun getActiveShift(): ShiftEntity?

    /** True while a pause or break of the active shift waits in the offline queue. */
    suspend fun reportShift(): Boolean

    suspend fun saveShift(shiftId: String, synced: Boolean, version: Long?, cachedAt: String)

    suspend fun updateShift(shiftId: String, synced: Boolean, version: Long?, cachedAt: String)
}

/** The worker shift's server calls (app.screens2.ShiftRepository); each answers only success or failure. */
interface ReopenShiftRequest {
    suspend fun syncShifts(): Result<Unit>

    suspend fun refreshWorkers(): Result<Unit>

    suspend fun loadTasks(): Result<Unit>

    suspend fun loadShiftDetails(shiftId: String): Result<Unit>

    suspend fun loadDictionaries(): Result<Unit>

    suspend fun startBreak(shiftId: String): Result<Unit>

    suspend fun submitWorkerStatus(): Result<Unit>
}
