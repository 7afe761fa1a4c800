package shifts

import app.session.PreferencesStore
import app.shift.dao.ShiftDao
import app.sync.PendingActionRepository
import app.work.repository.PauseRepository
import app.work.repository.ProductionRepository
import com.talvitor.work.data.local.database.entities.ShiftEntity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The signed-in user's shift for the pause sync (app.screens2.ShiftSyncJob): the row on the
 * device ([dao]), the server's calls ([shiftApi]) and the last failure's text ([errorState]).
 */
class ShiftRepository(
    val dao: ShiftSyncDao,
    val shiftApi: ShiftSyncApi,
    private val prefs: PreferencesStore,
) {
    /** The signed-in user's id, read at each call. */
    val keyProvider: () -> String? = { prefs.currentUserId() }

    val errorState = MutableStateFlow<String?>(null)

    /** The user's active (or paused) shift on the device; null without a user. */
    suspend fun getActiveShift(): ShiftEntity? = keyProvider()?.let { dao.shiftDao.findActiveShiftForUser(it) }
}

/** The server's side of the pause sync. */
class ShiftSyncApi(private val pauses: PauseRepository, private val production: ProductionRepository) {
    /** The reasons a pause may have. */
    suspend fun dictionaries() = production.getIdleReasons(null)

    /** The user's running pause as the server holds it. */
    suspend fun currentPause() = pauses.getCurrentPause()
}

/** The device's side of the pause sync: the shift rows and the offline queue. */
class ShiftSyncDao(val shiftDao: ShiftDao, private val pending: PendingActionRepository, private val prefs: PreferencesStore) {
    /** True while a pause or break of the user's active shift still waits in the offline queue. */
    suspend fun reportShift(): Boolean {
        val userId = prefs.currentUserId() ?: return false
        val shift = shiftDao.findActiveShiftForUser(userId) ?: return false
        return pending.hasPendingBreakOrPause(shift.id)
    }

    suspend fun updateShift(id: String, onPause: Boolean, pauseStartedAt: Long?, pauseReason: String?) =
        shiftDao.updateShiftPause(id, onPause, pauseStartedAt, pauseReason)

    suspend fun saveShift(id: String, onBreak: Boolean, breakStartedAt: Long?, breakId: String?) =
        shiftDao.updateShiftIdle(id, onBreak, breakStartedAt, breakId)
}
