package com.talvitor.work.presentation.screens.factory

import app.screens2.CompleteTaskCoroutine
import app.screens2.EndShiftSync
import app.screens2.FetchByCodeContinuation
import app.screens2.LunchLoadCoroutine
import app.screens2.SendItemsContinuation
import app.screens2.ShiftBreakStartCoroutine
import app.screens2.ShiftPauseState
import app.screens2.WorkerShiftLoadContinuation
import app.screens2.WorkerShiftLoadSuspend
import app.screens2.WorkerShiftRefreshSuspend
import app.screens2.collectShiftUpdates
import com.talvitor.work.data.models.EngineerTask
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.talvitor.work.data.local.database.entities.ShiftEntity as LocalShiftEntity
import app.remote.dto.PauseResponse as PauseRecordEntity
import app.shift.dao.PhotoDao
import com.talvitor.work.data.local.database.entities.PhotoEntity
import app.shift.dao.ShiftDao
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.work.repository.BatchRepository
import com.talvitor.work.data.models.Batch as BatchSummary
import app.work.repository.PauseRepository
import app.work.repository.ProductionRepository
import repository.ShiftRepository
import app.session.SessionPrefs as ActiveRoleManager
import app.session.PreferencesStore as AppPreferences
import app.work.repository.nowIso
import util.mergeFacilityIds

@HiltViewModel
class WorkerShiftViewModel @Inject constructor(
    batchRepo: BatchRepository,
    private val shiftRepo: ShiftRepository,
    internal val shiftDao: ShiftDao,
    private val productionRepo: ProductionRepository,
    internal val activeRoleManager: ActiveRoleManager,
    private val pauseRepo: PauseRepository,
    private val prefs: AppPreferences,
    private val photoDao: PhotoDao,
    private val appContext: Context
) : ViewModel() {

    internal var productionId: String? = null
    private var refreshCounter = 0
    private var loadGeneration = 0

    internal val userId: String = prefs.currentUserId().orEmpty()

    // The names the first-commit steps (app.screens2: ShiftPauseState, WorkerShiftLoadSuspend,
    // WorkerShiftRefreshSuspend, CompleteTaskCoroutine, …) read the view model's parts by.
    internal val preferences get() = prefs
    internal val productionRepository get() = productionRepo
    internal val pauseRepository get() = pauseRepo
    internal val shiftRepository get() = shiftRepo
    internal val pendingDao get() = pauseRepo.pendingActionRepository.dao
    /** Grows on every task refresh; only the latest refresh writes its result. */
    internal var retryCount = 0

    // Latest active or paused shift of the current user.
    val activeShift: StateFlow<LocalShiftEntity?> = shiftDao.observeActiveShift().map { it?.takeIf { shift -> shift.userId == userId } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    internal val shiftSource = app.screens2.ShiftSource(activeShift)

    // Photos of the current user that are not uploaded yet.
    val pendingPhotos: StateFlow<List<PhotoEntity>> = photoDao.observePendingPhotos(userId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    private val _activePause = MutableStateFlow<PauseRecordEntity?>(null)
    val activePause: StateFlow<PauseRecordEntity?> = _activePause.asStateFlow()
    private val _elapsedMs = MutableStateFlow(0L)
    val elapsedMs: StateFlow<Long> = _elapsedMs.asStateFlow()
    private val _nowMs = MutableStateFlow(System.currentTimeMillis())
    val nowMs: StateFlow<Long> = _nowMs.asStateFlow()
    // The name the first-commit ticker (app.screens2) writes the clock by.
    internal val currentTime get() = _nowMs

    /** The shift's elapsed time (ShiftScreenContent's name for [elapsedMs]). */
    internal val elapsedMillisFlow get() = elapsedMs

    /** Time since the current batch was created; 0 without a batch. */
    internal val batchElapsedMillisFlow: StateFlow<Long> by lazy {
        combine(batchSummaries, nowMs) { batch, now ->
            batch?.createdAt?.let { runCatching { now - java.time.OffsetDateTime.parse(it).toInstant().toEpochMilli() }.getOrNull() } ?: 0L
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0L)
    }

    /** Stops the current batch's timer: the worker is on no batch any more. */
    fun stopTimer() {
        _batchSummaries.value = null
    }

    /** Selects the task [taskId] on the shift screen, or clears its selection. */
    fun openIntegraComponent(taskId: String) {
        _selectedItemIds.value = if (taskId in _selectedItemIds.value) _selectedItemIds.value - taskId else _selectedItemIds.value + taskId
    }

    private val _selectedFacilityName = MutableStateFlow<String?>(null)
    val selectedFacilityName: StateFlow<String?> = _selectedFacilityName.asStateFlow()

    private val _factoriesFlow = MutableStateFlow<List<String>>(listOfNotNull(activeRoleManager.activeFacilityId.value))
    val factoriesFlow: StateFlow<List<String>> = _factoriesFlow.asStateFlow()

    private val _batchSummaries = MutableStateFlow<BatchSummary?>(null)
    val batchSummaries: StateFlow<BatchSummary?> = _batchSummaries.asStateFlow()

    private val _selectedItemIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedItemIds: StateFlow<Set<String>> = _selectedItemIds.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    private val syncRequested = MutableStateFlow(false)
    internal val isLoadingState get() = _isLoading
    internal val syncFlag get() = syncRequested

    /** The shift's actions, one at a time (start/finish, breaks): app.screens2's steps run through it. */
    internal val pauseState = ShiftPauseState(this)
    val isBusy: StateFlow<Boolean> = pauseState.asStateFlow()
    val error: StateFlow<String?> = pauseState.message.asStateFlow()

    /** The worker's tasks of the current facility, the tasks' error text, and the ids of tasks being completed. */
    internal val batchIdsState = MutableStateFlow<List<EngineerTask>>(emptyList())
    val engineerTasks: StateFlow<List<EngineerTask>> = batchIdsState.asStateFlow()
    internal val selectedFacilityState = MutableStateFlow<String?>(null)
    internal val uiState = MutableStateFlow<Set<String>>(emptySet())

    init {
        // This ticks once a second until viewModelScope is cancelled, and it drives elapsedMs.
        viewModelScope.launch {
            while (true) {
                _nowMs.value = System.currentTimeMillis()
                delay(1000L)
            }
        }
        viewModelScope.launch { collectShiftUpdates(this@WorkerShiftViewModel) }
        viewModelScope.launch {
            // The result is zero without a shift. For example, startAt 1000 and now 91500 give
            // 90500 ms.
            combine(activeShift, nowMs) { shift, now -> if (shift == null) 0L else now - shift.startTimeMillis }
                .collect { _elapsedMs.value = it }
        }
        requestSync()
        restoreShift()
    }

    private suspend fun loadFactories(expectedProductionId: String?) {
        // Each call takes a new generation number. Only the most recent call may apply its network
        // result.
        loadGeneration++
        val generation = loadGeneration
        productionId = expectedProductionId

        // Восстанавливаем последнюю кэшированную фабрику сразу (пока грузится список).
        val cachedUserId = prefs.currentUserId()
        // This shows the last cached name for this user and production at once, before the network
        // list arrives.
        _selectedFacilityName.value = if (cachedUserId != null && expectedProductionId != null) {
            prefs.prefs().getString("production_facility_${cachedUserId}_$expectedProductionId", null)
        } else null

        _factoriesFlow.value = mergeFacilityIds(expectedProductionId, _factoriesFlow.value)

        val result = productionRepo.getFacilities()
        // A newer call has started while this one waited on getFacilities, so its result is
        // dropped. Otherwise an older response could overwrite a newer selection.
        if (generation != loadGeneration) return
        // The result is also dropped if the cached user has changed since this ViewModel captured
        // userId at construction.
        if (prefs.currentUserId() != userId) return

        result.onSuccess { facilities ->
            val resolved = facilities.firstOrNull { it.id == expectedProductionId }
                ?: facilities.firstOrNull()

            productionId = resolved?.id
            _selectedFacilityName.value = resolved?.name

            if (resolved != null) {
                val factoryName = resolved.name
                // Сохраняем актуальное имя фабрики в кэш.
                prefs.currentUserId()?.let { uid ->
                    prefs.prefs().edit()
                        .putString("production_facility_${uid}_${resolved.id}", factoryName)
                        .apply()
                }
                // The active facility is written back only when the fallback chose a different id
                // than the one requested.
                if (expectedProductionId != resolved.id) {
                    activeRoleManager.setActiveFacility(resolved.id)
                }
            }
        }
        // A failure sets the error, but success does not clear an earlier one.
        if (result.exceptionOrNull() != null) {
            pauseState.message.value = "Не удалось обновить фабрику. Проверьте подключение и повторите попытку."
        }
    }

    /** The pause is looked up again on every shift emission and is null when there is no shift. */
    internal suspend fun onShiftUpdate(shift: LocalShiftEntity?) {
        _activePause.value = shift?.let { pauseRepo.getCurrentPause().getOrNull()?.pause?.takeIf { p -> p.endedAt == null } }
    }

    suspend fun loadFacility(facilityId: String?) = loadFactories(facilityId)

    /** Marks [taskId] done on the server (CompleteTaskCoroutine). */
    suspend fun completeTask(taskId: String) = CompleteTaskCoroutine(this, taskId)

    fun requestSync() {
        // A load already running takes no second one; WorkerShiftLoadSuspend clears the flag when
        // it ends. Later refreshes go through reload, which leaves isLoading alone.
        if (!syncRequested.compareAndSet(false, true)) return
        _isLoading.value = true
        viewModelScope.launch { WorkerShiftLoadSuspend(this@WorkerShiftViewModel) }
    }

    /** The facility again, then the worker's tasks (WorkerShiftRefreshSuspend). */
    fun reload() {
        viewModelScope.launch {
            loadFactories(productionId)
            WorkerShiftRefreshSuspend(this@WorkerShiftViewModel)
        }
    }

    /** Takes over the shift the server holds as active when this device has none stored. */
    private fun restoreShift() {
        viewModelScope.launch {
            shiftRepo.getActiveShift().getOrNull()?.let { shift ->
                if (activeShift.value?.id != shift.id) saveLocal(shift.id, shift.startAt)
            }
        }
    }

    internal suspend fun saveLocal(id: String, startAt: String) {
        val start = runCatching { java.time.OffsetDateTime.parse(startAt).toInstant().toEpochMilli() }.getOrDefault(System.currentTimeMillis())
        runCatching {
            shiftDao.upsertShift(
                LocalShiftEntity(
                    id = id, userId = userId, startAt = startAt, status = "active", durationHours = null,
                    siteObjectId = null, syncStatus = "synced", startTimeMillis = start,
                ),
            )
        }
    }

    /** Starts a production shift (no site object). */
    fun startShift() {
        viewModelScope.launch { pauseState.execute(SendItemsContinuation(pauseState)) }
    }

    /** Finishes the active shift; a running break or idle time ends with it. */
    fun endShift() {
        viewModelScope.launch { pauseState.m(EndShiftSync(pauseState, null)) }
    }

    /** Starts a break: [reason] "smoke" or "lunch". */
    fun startPause(reason: String) {
        viewModelScope.launch {
            when (reason) {
                "lunch" -> LunchLoadCoroutine(this@WorkerShiftViewModel)(this)
                "smoke" -> FetchByCodeContinuation(this@WorkerShiftViewModel)
                else -> pauseState.start(ShiftBreakStartCoroutine(reason, pauseState))
            }
        }
    }

    /** Ends the running break or idle time. */
    fun endPause() {
        viewModelScope.launch { WorkerShiftLoadContinuation(this@WorkerShiftViewModel).run() }
    }

    private val _shiftPhotos = MutableStateFlow<List<app.work.repository.ShiftPhotoData>>(emptyList())
    /** The photos the server holds for the active shift. */
    val shiftPhotos: StateFlow<List<app.work.repository.ShiftPhotoData>> = _shiftPhotos.asStateFlow()

    companion object {
        /** The static entry the Java resume frame (WorkerShiftLoadContinuation2) re-enters loadFacility by. */
        @JvmStatic
        suspend fun loadFacility(viewModel: WorkerShiftViewModel, facilityId: String?) = viewModel.loadFacility(facilityId)
    }

    /** Reloads the active shift's photos (none without a shift). */
    fun loadPhotos() {
        val shiftId = activeShift.value?.id
        viewModelScope.launch {
            _shiftPhotos.value = if (shiftId == null) emptyList() else shiftRepo.getShiftPhotos(shiftId).getOrDefault(_shiftPhotos.value)
        }
    }
}

