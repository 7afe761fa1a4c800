package app.work.repository

import app.sync.PendingActionRepository
import app.remote.dto.CurrentPauseResponse
import app.remote.dto.EndPauseRequest
import app.remote.dto.PauseResponse
import app.remote.dto.StartIdleRequest
import app.remote.dto.StartPauseRequest
import app.session.PreferencesStore
import app.shift.dao.ShiftDao
import com.talvitor.work.data.remote.api.PauseApi

/** Pauses and idle time of the active shift (DI case 68), kept in step with the local shift row. */
class PauseRepository(
    val api: PauseApi,
    val shiftDao: ShiftDao,
    val prefs: PreferencesStore,
    /** The offline queue (ResolveKeyCall, UpdateResultCall). */
    val pendingActionRepository: PendingActionRepository,
) {
    /** The time [utcMs] as the pause API takes it (PauseStateAction's end time). */
    fun endedAtFor(utcMs: Long): String = java.time.Instant.ofEpochMilli(utcMs).toString()

    /** The time [utcMs] as the pause API takes it (PauseStateSuspendLambda's start time). */
    fun formatId(utcMs: Long): String = endedAtFor(utcMs)

    /** The pauses of the shift, with the user's active shift when [shiftId] is null (its frame: JResumeState). */
    @JvmName("loadWorkshops")
    suspend fun loadWorkshops(shiftId: String?): Result<List<PauseResponse>> =
        if (shiftId != null) getShiftPauses(shiftId) else getCurrentPause().map { listOfNotNull(it.pause) }

    suspend fun startPause(shiftId: String, reason: String?): Result<PauseResponse> =
        apiResult { api.startPause(StartPauseRequest(reason, nowIso())) }.onSuccess {
            runCatching { shiftDao.updateShiftPause(shiftId, true, System.currentTimeMillis(), reason) }
        }

    suspend fun endPause(shiftId: String): Result<PauseResponse> =
        apiResult { api.endPause(EndPauseRequest(nowIso())) }.onSuccess {
            runCatching { shiftDao.updateShiftPause(shiftId, false, null, null) }
        }

    suspend fun startIdle(shiftId: String, reason: String): Result<PauseResponse> =
        apiResult { api.startIdle(StartIdleRequest(reason, nowIso())) }.onSuccess {
            runCatching { shiftDao.updateShiftIdle(shiftId, true, System.currentTimeMillis(), reason) }
        }

    /** Ends the pause of the user's active shift (EndShiftAction); the row on the device is not touched. */
    suspend fun endPause(): Result<PauseResponse> = apiResult { api.endPause(EndPauseRequest(nowIso())) }

    /** Ends the pause of the user's active shift (the shift bar's resume step). */
    suspend fun resumePause(): Result<PauseResponse> = endPause()

    /** Ends the idle time of the user's active shift (EndShiftAction); the row on the device is not touched. */
    suspend fun endIdle(): Result<PauseResponse> = apiResult { api.endIdle(EndPauseRequest(nowIso())) }

    /** Starts an idle time of the user's active shift (IdleStartCoroutine); the row on the device is not touched. */
    suspend fun startIdle(reason: String): Result<PauseResponse> = apiResult { api.startIdle(StartIdleRequest(reason, nowIso())) }

    suspend fun endIdle(shiftId: String): Result<PauseResponse> =
        apiResult { api.endIdle(EndPauseRequest(nowIso())) }.onSuccess {
            runCatching { shiftDao.updateShiftIdle(shiftId, false, null, null) }
        }

    suspend fun getCurrentPause(): Result<CurrentPauseResponse> = apiResult { CurrentPauseFetch(this)() }

    suspend fun getShiftPauses(shiftId: String): Result<List<PauseResponse>> = apiResult { ShiftPausesCall(this, shiftId)() }

    // The worker shift's server steps (app.screens2.ShiftRepository).

    /** Takes the server's running pause over onto its shift's row on the device. */
    suspend fun syncShifts(): Result<Unit> = getCurrentPause().onSuccess { current ->
        current.pause?.takeIf { current.onPause && it.endedAt == null }?.let {
            val startedAt = runCatching { java.time.OffsetDateTime.parse(it.startedAt).toInstant().toEpochMilli() }.getOrNull()
            runCatching { shiftDao.updateShiftPause(it.shiftId, true, startedAt, it.reason) }
        }
    }.map { }

    /** The pauses of the user's active shift. */
    suspend fun refreshWorkers(): Result<List<PauseResponse>> = loadWorkshops(null)

    /** Sends the offline queue's waiting actions now. */
    suspend fun loadTasks(): Result<Unit> = runCatching { pendingActionRepository.retryNow() }

    /** Starts a break of the user's active shift; [breakId] goes as the pause's reason. */
    suspend fun startBreak(breakId: String): Result<PauseResponse> = apiResult { api.startPause(StartPauseRequest(breakId, nowIso())) }

    companion object {
        /**
         * True while the step that [code] began still stands: the session token is still [sessionKey]
         * and the time has not passed [deadline] (RetryableCallContinuation checks it before and after
         * the call).
         */
        @JvmStatic
        fun isSessionCurrent(sessionKey: String, code: String?, validator: PauseRepository, deadline: Long): Boolean =
            code != null && validator.prefs.getToken() == sessionKey && System.currentTimeMillis() <= deadline
    }
}
