package app.screens2

import app.work.repository.ProductionRepository
import com.talvitor.work.data.local.database.entities.ShiftEntity
import com.talvitor.work.data.models.EngineerTask
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in worker's own tasks from the server; the repository keeps no copy, so every call
 * (and [forceRefresh] or not) asks the server.
 */
suspend fun requestWithOptionalFlag(repository: ProductionRepository, forceRefresh: Boolean = false): Result<List<EngineerTask>> =
    repository.getTasks(mine = true)

/** The tasks of facility [productionId]; all of them when it is null. */
fun convertMongoProductionFacilities(productionId: String?, tasks: List<EngineerTask>): List<EngineerTask> =
    if (productionId == null) tasks else tasks.filter { it.facilityId == null || it.facilityId == productionId }

/** The worker's shift as it changes (WorkerShiftViewModel.shiftSource; collectShiftUpdates follows it). */
class ShiftSource(val updates: Flow<ShiftEntity?>)
