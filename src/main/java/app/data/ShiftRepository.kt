package app.data

import app.session.PreferencesStore
import app.shift.dao.ShiftDao
import app.work.repository.PauseRepository
import app.work.repository.SettingsStore
import com.talvitor.work.data.local.database.entities.ShiftEntity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The signed-in user's shift for the end steps (app.screens2's endShiftSync, endBreakSync): the
 * row on the device ([shiftLocalApi]), the server's end calls ([reopenRequest]) and the last
 * failure's text ([error]).
 */
class ShiftRepository(
    val shiftLocalApi: ShiftDao,
    private val pauses: PauseRepository,
    private val shifts: SettingsStore,
    private val prefs: PreferencesStore,
) {
    /** The signed-in user's id, read at each call. */
    val userIdProvider: () -> String? = { prefs.currentUserId() }

    val error = MutableStateFlow<String?>(null)

    val reopenRequest = EndRequests()

    /** The user's active (or paused) shift on the device; null without a user. */
    suspend fun activeShift(): ShiftEntity? = userIdProvider()?.let { shiftLocalApi.findActiveShiftForUser(it) }

    /** True on success; a failure's text (or [message]) goes to [error]. */
    fun checkResult(result: Result<*>, message: String): Boolean {
        result.onFailure { error.value = it.message ?: message }
        return result.isSuccess
    }

    /** The server's calls that end the user's pause, idle time or shift. */
    inner class EndRequests {
        suspend fun endPause() = pauses.endPause()

        suspend fun endIdle() = pauses.endIdle()

        suspend fun endShift(shiftId: String) = shifts.endShift(shiftId)
    }
}
