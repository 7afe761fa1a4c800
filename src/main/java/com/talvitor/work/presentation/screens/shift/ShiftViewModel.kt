package com.talvitor.work.presentation.screens.shift

import app.work.repository.CabinetRepository
import app.remote.dto.FinishShiftResponse
import app.remote.dto.PauseResponse
import app.shift.ShiftSession
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.PreferencesStore
import app.shift.Active
import app.shift.ActiveShiftChecker
import app.shift.AnalysisState
import app.shift.NoShift
import app.shift.ShiftRecord
import app.shift.ShiftState
import app.shift.dao.PhotoDao
import app.shift.dao.ShiftDao
import app.sync.FinishShift
import app.sync.OfflineQueuedException
import app.sync.PendingActionRepository
import app.sync.StartShift
import app.widget.shift.ShiftStatusWidget
import app.work.repository.BatchRepository
import app.work.repository.ObjectsRepository
import app.work.repository.PauseRepository
import app.work.repository.SettingsStore
import app.work.repository.nowIso
import com.talvitor.work.data.local.database.entities.ShiftEntity
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import java.io.IOException
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The installer's shift: picks the object, starts the shift, pauses (pause or idle) and resumes,
 * finishes it; counts worked, pause and idle seconds once a second.
 */
class ShiftViewModel(
    val app: Application,
    val settingsStore: SettingsStore,
    val objectsRepository: ObjectsRepository,
    val pauseRepository: PauseRepository,
    val shiftDao: ShiftDao,
    val photoDao: PhotoDao,
    val prefs: PreferencesStore,
    val pendingActions: PendingActionRepository,
    /** The idle reasons' source (LoadIdleReasonsContinuation). */
    val batchRepository: BatchRepository,
    /** The objects' structure (SelectSiteContinuation syncs the picked one's). */
    val objectSync: CabinetRepository,
) : ViewModel() {
    private val _shiftState = MutableStateFlow<ShiftState>(NoShift)
    val shiftState: StateFlow<ShiftState> = _shiftState
    val workedSeconds = MutableStateFlow(0L)
    /** "pause" or "idle" while one runs, else null. */
    val pauseKind = MutableStateFlow<String?>(null)
    val pauseSeconds = MutableStateFlow(0L)
    val idleSeconds = MutableStateFlow(0L)
    val isLoading = MutableStateFlow(false)
    val objects = MutableStateFlow<List<SiteObjectDto>>(emptyList())
    val selectedObjectName = MutableStateFlow("Выберите объект")
    val pauseReasons = MutableStateFlow<List<String>>(emptyList())
    /** The installer's idle reasons, by label (LoadIdleReasonsContinuation). */
    val idleReasons = MutableStateFlow<List<String>>(emptyList())
    val message = MutableStateFlow<String?>(null)
    /** The object picked for the next start. */
    val selectedObjectId = MutableStateFlow<String?>(null)

    // The state and the loops' marks under the names the first-commit steps use (IdleStartCoroutine,
    // TimerTickCoroutine).
    val _state: MutableStateFlow<ShiftState> get() = _shiftState
    val TAG = "ShiftViewModel"
    var timerJob: kotlinx.coroutines.Job? = null
    var timerTickCounter = 0
    var startInProgress = false

    // The state, marks and hooks under the names EndShiftAction and LoadObjectsCoroutine use.
    val _uiState: MutableStateFlow<ShiftState> get() = _shiftState
    val _errorMessage: MutableStateFlow<String?> get() = message
    val _objects: MutableStateFlow<List<SiteObjectDto>> get() = objects
    /** The picked object's name once the objects are loaded; null until then. */
    val _selectedObjectName = MutableStateFlow<String?>(null)
    val shiftPreferences: PreferencesStore get() = prefs
    // The picked site under the names SelectSiteContinuation uses.
    val objectsSource: ObjectsRepository get() = objectsRepository
    val selectedSiteId: MutableStateFlow<String?> get() = selectedObjectId
    val selectedSiteName: MutableStateFlow<String?> get() = _selectedObjectName
    val siteObjects: MutableStateFlow<List<SiteObjectDto>> get() = objects
    val errorMessage: MutableStateFlow<String?> get() = message
    /** The pauses and idle times of the shift shown. */
    val _shiftEvents = MutableStateFlow<List<PauseResponse>>(emptyList())
    var pendingUiState: ShiftState? = null
    /** The running timer loop under the name the first-commit shift buttons (ActionDispatcher 23, 24) cancel it by. */
    val job: kotlinx.coroutines.Job? get() = timerJob
    /** Set once the idle button started an idle end; cleared by [resetIdle]. */
    var idleEndRequested = false

    /** Ends the idle time of [current] (the idle button while idle, ActionDispatcher 24). */
    suspend fun endIdleShift(current: Active) {
        turn.withLock {
            isLoading.value = true
            pauseRepository.endIdle(current.shiftId)
                .onSuccess { _shiftState.value = closePauses(current, System.currentTimeMillis()) }
                .onFailure { message.value = it.message ?: "Не удалось продолжить смену" }
            isLoading.value = false
            tick()
        }
    }

    /** Clears the idle-end mark once the shift is no longer idle (ActionDispatcher 24), so a later idle time can be ended. */
    fun resetIdle() {
        idleEndRequested = false
    }
    var isEndingShift = false

    /** True while [session] is still the signed-in user's. */
    fun isCurrentSession(session: ShiftSession): Boolean = session.userId == prefs.currentUserId().orEmpty()

    /** Finishes the shift on the server, trying up to [attempts] times while [session] stays current. */
    suspend fun endShiftWithRetry(shiftId: String, attempts: Int, finishedAt: String, session: ShiftSession): Result<FinishShiftResponse> {
        var result: Result<FinishShiftResponse> = Result.failure(IllegalStateException("Не удалось завершить смену"))
        repeat(attempts) {
            if (!isCurrentSession(session)) return result
            result = settingsStore.finishShift(shiftId, finishedAt)
            if (result.isSuccess) return result
        }
        return result
    }

    /** The shift is finished on the server: it is no longer the active one. */
    fun onShiftFinished() {
        activeShift = null
    }

    // The start's marks under the names ShiftStartCoroutine uses.
    val _errorState = MutableStateFlow<String?>(null)
    var currentShiftId: String? = null
    val siteObjectId = MutableStateFlow<String?>(null)
    val appContext: android.content.Context get() = app
    val accountSession: PreferencesStore get() = prefs

    /** A shift started on the device at [startTime]: its counters start from nothing. */
    fun onShiftStarted(startTime: Long) {
        workedSeconds.value = 0
        pauseSeconds.value = 0
        idleSeconds.value = 0
    }

    /** The server took the start: [serverId] is the shift's id from now on. */
    fun onServerShiftStarted(serverId: String) {
        activeShift = serverId
    }

    fun startTimer() = tick()

    /** Shows [text] as the screen's message. */
    fun showMessage(text: String) {
        message.value = text
    }

    /** The shift store under the names the first-commit steps use (ShiftEndVerifier, FetchFlagContinuation). */
    val api: SettingsStore get() = settingsStore
    val photoCallback: SettingsStore get() = settingsStore

    /** Shows [text] as the screen's message. */
    fun showWarning(text: String) {
        message.value = text
    }

    /** Keeps [entity] on the device for the user of [request]; [replace] false keeps a row already there. */
    suspend fun saveShift(entity: ShiftEntity, request: ShiftRecord, replace: Boolean) {
        if (!replace && shiftDao.findShiftById(entity.id) != null) return
        shiftDao.upsertShift(entity.copy(userId = request.id))
    }
    /** Loads and changes one at a time, so a load that started before a change cannot undo it. */
    private val turn = Mutex()

    /** Reloads the objects and the active shift with its running pause from the server; a [quiet] reload of the shift already shown keeps its timer. */
    fun refresh(quiet: Boolean = false) {
        viewModelScope.launch { turn.withLock {
            objectsRepository.getObjects().onSuccess { list ->
                objects.value = list
                if (selectedObjectId.value == null && list.size == 1) select(list[0])
            }
            ActiveShiftChecker(this@ShiftViewModel, AnalysisState(prefs.currentUserId().orEmpty()), quiet)(settingsStore.getActiveShift())
            tick()
        } }
    }

    /** The object picked in the home's sheet (app.installer.home.ObjectPickerSheet), by its id. */
    fun selectObject(item: app.installer.home.UiObjectItem) {
        objects.value.firstOrNull { it.id == item.id }?.let { selectObject(it) }
    }

    fun selectObject(obj: SiteObjectDto, shiftId: String? = null) {
        select(obj)
    }

    private fun select(obj: SiteObjectDto) {
        selectedObjectId.value = obj.id
        selectedObjectName.value = obj.name
    }

    fun startShift() {
        if (isLoading.value) return
        viewModelScope.launch { turn.withLock {
            isLoading.value = true
            runCatching { utils.PresentationUtils.schedulePhotoReminder(app) }
            settingsStore.startShift(selectedObjectId.value)
                .onSuccess { shift ->
                    val start = parseMillis(shift.startAt)
                    _shiftState.value = active(shift.id, start)
                    saveLocal(shift.id, shift.startAt, start, "active")
                }
                .onFailure {
                    // No connection: the start is queued and sent by PendingSyncWorker when it is back.
                    if (it is IOException) enqueue(StartShift(selectedObjectId.value))
                    else message.value = it.message ?: "Не удалось начать смену"
                }
            isLoading.value = false
            tick()
        } }
    }

    fun pause(reason: String) = pauseAction("pause", reason)

    fun startIdle(reason: String) = pauseAction("idle", reason)

    private fun pauseAction(kind: String, reason: String) {
        val current = _shiftState.value as? Active ?: return
        viewModelScope.launch { turn.withLock {
            isLoading.value = true
            val result = if (kind == "idle") pauseRepository.startIdle(current.shiftId, reason)
            else pauseRepository.startPause(current.shiftId, reason)
            result.onSuccess {
                val now = System.currentTimeMillis()
                _shiftState.value = if (kind == "idle") current.copy(isIdle = true, idleStartTime = now, idleReason = reason)
                else current.copy(isPaused = true, pauseStartTime = now, pauseReason = reason)
            }.onFailure { message.value = it.message ?: "Не удалось начать паузу" }
            isLoading.value = false
            tick()
        } }
    }

    /** Ends the running pause or idle time. */
    fun resume() {
        val current = _shiftState.value as? Active ?: return
        viewModelScope.launch { turn.withLock {
            isLoading.value = true
            val result = if (current.isIdle) pauseRepository.endIdle(current.shiftId) else pauseRepository.endPause(current.shiftId)
            result.onSuccess { _shiftState.value = closePauses(current, System.currentTimeMillis()) }
                .onFailure { message.value = it.message ?: "Не удалось продолжить смену" }
            isLoading.value = false
            tick()
        } }
    }

    fun finishShift() {
        val current = _shiftState.value as? Active ?: return
        viewModelScope.launch { turn.withLock {
            isLoading.value = true
            if (current.isPaused) pauseRepository.endPause(current.shiftId)
            if (current.isIdle) pauseRepository.endIdle(current.shiftId)
            val finishedAt = nowIso()
            settingsStore.finishShift(current.shiftId, finishedAt)
                .onSuccess {
                    runCatching { shiftDao.setShiftStatus(current.shiftId, "finished") }
                    clear()
                }
                .onFailure {
                    if (it is IOException) {
                        enqueue(FinishShift(current.shiftId))
                        runCatching { shiftDao.setShiftStatus(current.shiftId, "finished") }
                        clear()
                    } else message.value = it.message ?: "Не удалось завершить смену. Попробуйте ещё раз"
                }
            isLoading.value = false
            tick()
        } }
    }

    /** Queues [action] for the signed-in user and says so. */
    private suspend fun enqueue(action: app.sync.PendingAction) {
        runCatching { pendingActions.enqueue(action, prefs.currentUserId().orEmpty()) }
            .onSuccess { message.value = OfflineQueuedException().message }
            .onFailure { message.value = it.message }
    }

    /** Recomputes the counters from the shift's start and its pauses. */
    fun tick() {
        val current = _shiftState.value as? Active
        if (current == null) {
            workedSeconds.value = 0; pauseSeconds.value = 0; idleSeconds.value = 0; pauseKind.value = null
            return
        }
        val now = System.currentTimeMillis()
        val pause = if (current.isPaused) (now - (current.pauseStartTime ?: now)) / 1000 else 0L
        val idle = if (current.isIdle) (now - (current.idleStartTime ?: now)) / 1000 else 0L
        val updated = current.copy(elapsedSeconds = (now - current.startTime) / 1000, pauseSeconds = pause, idleSeconds = idle)
        _shiftState.value = updated
        workedSeconds.value = (updated.elapsedSeconds - updated.totalPauseSeconds - pause).coerceAtLeast(0)
        pauseSeconds.value = updated.totalPauseSeconds + pause
        idleSeconds.value = updated.totalIdleSeconds + idle
        pauseKind.value = when {
            updated.isIdle -> "idle"
            updated.isPaused -> "pause"
            else -> null
        }
    }

    /** The shown state; ActiveShiftChecker writes what the server answered. */
    val state: MutableStateFlow<ShiftState> get() = _shiftState
    /** The server id of the active shift, null with none. */
    var activeShift: String? = null
    val session: PreferencesStore get() = prefs

    /** True while [account] is still the signed-in user. */
    fun isCurrent(account: AnalysisState) = account.id == prefs.currentUserId().orEmpty()

    // The loaders of ShiftLoadingCoroutine, which runs them together under the loading state.
    val _isLoading: MutableStateFlow<Boolean> get() = isLoading
    /** The scanner's settings and the scan naming template as kept on the device. */
    val scannerSettings = MutableStateFlow<String?>(null)
    val scanNamingTemplate = MutableStateFlow<String?>(null)

    /** Reads the scanner's settings; [triggerSync] also sends the queued actions now. */
    fun loadScannerSettings(triggerSync: Boolean): Job = viewModelScope.launch {
        scannerSettings.value = prefs.prefs.getString("scanner_settings", null)
        if (triggerSync) pendingActions.retryNow()
    }

    /** Loads the objects the user can start a shift on. */
    fun loadObjects(): Job = viewModelScope.launch {
        objectsRepository.getObjects().onSuccess { objects.value = it }
    }

    fun loadScanNamingTemplate(): Job = viewModelScope.launch {
        scanNamingTemplate.value = prefs.prefs.getString("scan_naming_template", null)
    }

    /** Shows [state], the one the loading held back. */
    fun transitionToShiftState(state: ShiftState) {
        _shiftState.value = state
    }

    /** The server could not be asked: the shift kept on the device is shown. */
    suspend fun onCheckFailed(account: AnalysisState, quiet: Boolean) {
        if (isCurrent(account)) restoreFromLocal(account)
    }

    /** Adds the pause or idle time running on the server to [active] and keeps the shift on the device. */
    suspend fun saveActive(active: Active): Active {
        var restored = active
        pauseRepository.getCurrentPause().onSuccess { current ->
            val pause = current.pause?.takeIf { current.onPause && it.endedAt == null }
            if (pause != null && !restored.isPaused && !restored.isIdle) {
                val startedAt = parseMillis(pause.startedAt)
                restored = if (pause.reason?.startsWith("idle:") == true) restored.copy(isIdle = true, idleStartTime = startedAt)
                else restored.copy(isPaused = true, pauseStartTime = startedAt, pauseReason = pause.reason)
            }
        }
        val startAt = Instant.ofEpochMilli(active.startTime).atZone(ZoneId.systemDefault()).toOffsetDateTime().toString()
        saveLocal(active.shiftId, startAt, active.startTime, "active")
        return restored
    }

    /** Counts the shift's time from [startTime] (the screen ticks it once a second). */
    fun startTimer(startTime: Long) = tick()

    fun startTicking() = tick()

    /** Shows the running shift on the home-screen widget. */
    suspend fun notifyActive(shiftId: String) {
        runCatching { ShiftStatusWidget.updateState(app, true, (_shiftState.value as? Active)?.startTime ?: System.currentTimeMillis(), shiftId) }
    }

    /** Shows the shift kept on the device when none is shown. */
    suspend fun restoreFromLocal(account: AnalysisState? = null) {
        val local = runCatching { shiftDao.findActiveShift() }.getOrNull() ?: return
        if (_shiftState.value !is Active) _shiftState.value = active(local.id, local.startTimeMillis)
    }

    /** Drops the shown shift. */
    fun clearLocalState() = clear()

    private fun clear() {
        _shiftState.value = NoShift
    }

    private suspend fun saveLocal(id: String, startAt: String, start: Long, status: String) {
        runCatching {
            shiftDao.upsertShift(
                ShiftEntity(
                    id = id, userId = prefs.currentUserId() ?: "", startAt = startAt, status = status,
                    durationHours = null, siteObjectId = selectedObjectId.value, syncStatus = "synced", startTimeMillis = start,
                ),
            )
        }
    }

    private fun active(id: String, start: Long) =
        Active(id, start, (System.currentTimeMillis() - start) / 1000, false, null, 0, 0, false, null, 0, 0, null, null)

    /** Adds the running pause or idle time to its total and clears it. */
    private fun closePauses(a: Active, now: Long): Active = a.copy(
        isPaused = false, pauseStartTime = null, pauseSeconds = 0, pauseReason = null,
        totalPauseSeconds = a.totalPauseSeconds + if (a.isPaused) (now - (a.pauseStartTime ?: now)) / 1000 else 0,
        isIdle = false, idleStartTime = null, idleSeconds = 0, idleReason = null,
        totalIdleSeconds = a.totalIdleSeconds + if (a.isIdle) (now - (a.idleStartTime ?: now)) / 1000 else 0,
    )

    private fun parseMillis(iso: String): Long =
        runCatching { OffsetDateTime.parse(iso).toInstant().toEpochMilli() }.getOrDefault(System.currentTimeMillis())
}
