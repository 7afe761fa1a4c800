package app.work.repository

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
) {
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

    suspend fun endIdle(shiftId: String): Result<PauseResponse> =
        apiResult { api.endIdle(EndPauseRequest(nowIso())) }.onSuccess {
            runCatching { shiftDao.updateShiftIdle(shiftId, false, null, null) }
        }

    suspend fun getCurrentPause(): Result<CurrentPauseResponse> = apiResult { CurrentPauseFetch(this)() }

    suspend fun getShiftPauses(shiftId: String): Result<List<PauseResponse>> = apiResult { ShiftPausesCall(this, shiftId)() }
}
