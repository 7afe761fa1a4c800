package com.talvitor.work.presentation.screens.factory

import action.ActionRunner
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import db.LocalShiftEntity
import db.PauseRecordEntity
import db.PendingActionDao
import app.shift.dao.PhotoDao
import db.PhotoEntity
import db.ShiftDao
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.work.repository.BatchRepository
import repository.BatchSummary
import repository.PauseRepository
import repository.ProductionRepository
import repository.ShiftRepository
import session.ActiveRoleManager
import session.AppPreferences
import util.mergeFacilityIds

@HiltViewModel
class WorkerShiftViewModel @Inject constructor(
    batchRepo: BatchRepository,
    private val shiftRepo: ShiftRepository,
    private val shiftDao: ShiftDao,
    private val productionRepo: ProductionRepository,
    private val activeRoleManager: ActiveRoleManager,
    private val pauseRepo: PauseRepository,
    private val prefs: AppPreferences,
    @Suppress("UnusedPrivateProperty") private val pendingDao: PendingActionDao,
    private val photoDao: PhotoDao,
    private val appContext: Context
) : ViewModel() {

    private var productionId: String? = null
    private var refreshCounter = 0
    private var loadGeneration = 0

    private val userId: String = prefs.getCachedUserId().orEmpty()

    // Latest active or paused shift of the current user.
    val activeShift: StateFlow<LocalShiftEntity?> = shiftDao.observeActiveShift(userId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Photos of the current user that are not uploaded yet.
    val pendingPhotos: StateFlow<List<PhotoEntity>> = photoDao.observePendingPhotos(userId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    private val _activePause = MutableStateFlow<PauseRecordEntity?>(null)
    val activePause: StateFlow<PauseRecordEntity?> = _activePause.asStateFlow()
    private val _elapsedMs = MutableStateFlow(0L)
    val elapsedMs: StateFlow<Long> = _elapsedMs.asStateFlow()
    private val _nowMs = MutableStateFlow(System.currentTimeMillis())
    val nowMs: StateFlow<Long> = _nowMs.asStateFlow()

    private val _selectedFacilityName = MutableStateFlow<String?>(null)
    val selectedFacilityName: StateFlow<String?> = _selectedFacilityName.asStateFlow()

    private val _factoriesFlow = MutableStateFlow<List<String>>(prefs.getCachedFacilityIds())
    val factoriesFlow: StateFlow<List<String>> = _factoriesFlow.asStateFlow()

    private val _batchSummaries = MutableStateFlow<BatchSummary?>(null)
    val batchSummaries: StateFlow<BatchSummary?> = _batchSummaries.asStateFlow()

    private val _selectedItemIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedItemIds: StateFlow<Set<String>> = _selectedItemIds.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    private val syncRequested = MutableStateFlow(false)

    /**
     * The lambdas read the current shift and pause each time they are invoked, not values captured
     * at construction.
     */
    private val shiftStore = ActionRunner(
        { activeShift.value },
        { _activePause.value },
        { reload() }
    )
    val isBusy: StateFlow<Boolean> = shiftStore.busy.asStateFlow()
    val error: StateFlow<String?> = shiftStore.error.asStateFlow()

    init {
        // This ticks once a second until viewModelScope is cancelled, and it drives elapsedMs.
        viewModelScope.launch {
            while (true) {
                _nowMs.value = System.currentTimeMillis()
                delay(1000L)
            }
        }
        viewModelScope.launch {
            // The pause is looked up again on every shift emission and is null when there is no
            // shift.
            activeShift.collect { shift ->
                _activePause.value = shift?.let { pauseRepo.getActivePause(it.id) }
            }
        }
        viewModelScope.launch {
            // The result is zero without a shift. For example, startAt 1000 and now 91500 give
            // 90500 ms.
            combine(activeShift, nowMs) { shift, now -> if (shift == null) 0L else now - shift.startAt }
                .collect { _elapsedMs.value = it }
        }
        requestSync()
    }

    private suspend fun loadFactories(expectedProductionId: String?) {
        // Each call takes a new generation number. Only the most recent call may apply its network
        // result.
        loadGeneration++
        val generation = loadGeneration
        productionId = expectedProductionId

        // Восстанавливаем последнюю кэшированную фабрику сразу (пока грузится список).
        val cachedUserId = prefs.getCachedUserId()
        // This shows the last cached name for this user and production at once, before the network
        // list arrives.
        _selectedFacilityName.value = if (cachedUserId != null && expectedProductionId != null) {
            prefs.cacheSharedPrefs().getString("production_facility_${cachedUserId}_$expectedProductionId", null)
        } else null

        _factoriesFlow.value = mergeFacilityIds(expectedProductionId, prefs.getCachedFacilityIds())

        val result = productionRepo.getFacilities()
        // A newer call has started while this one waited on getFacilities, so its result is
        // dropped. Otherwise an older response could overwrite a newer selection.
        if (generation != loadGeneration) return
        // The result is also dropped if the cached user has changed since this ViewModel captured
        // userId at construction.
        if (prefs.getCachedUserId() != userId) return

        result.onSuccess { facilities ->
            val resolved = facilities.firstOrNull { it.id == expectedProductionId }
                ?: facilities.firstOrNull()

            productionId = resolved?.id
            _selectedFacilityName.value = resolved?.name

            if (resolved != null) {
                val factoryName = resolved.name
                // Сохраняем актуальное имя фабрики в кэш.
                prefs.getCachedUserId()?.let { uid ->
                    prefs.cacheSharedPrefs().edit()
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
            shiftStore.error.value = "Не удалось обновить фабрику. Проверьте подключение и повторите попытку."
        }
    }

    fun requestSync() {
        // syncRequested is never reset here, so this initial load runs once per ViewModel. Later
        // refreshes go through reload, which leaves isLoading alone.
        if (!syncRequested.compareAndSet(false, true)) return
        _isLoading.value = true
        viewModelScope.launch {
            loadFactories(productionId)
            _isLoading.value = false
        }
    }

    fun reload() {
        viewModelScope.launch { loadFactories(productionId) }
    }
}
