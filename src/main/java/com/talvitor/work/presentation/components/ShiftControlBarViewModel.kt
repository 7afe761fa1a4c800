package com.talvitor.work.presentation.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.local.database.entities.ShiftEntity
import components.ShiftBarState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.shift.dao.ShiftDao
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import app.ui.buttons.ShiftControlBarActions
import app.ui.buttons.ShiftControlBarStartFinishAction
import app.work.repository.BatchRepository
import repository.DriverRepository
import repository.PauseRepository
import app.work.repository.ShiftRepository

@HiltViewModel
class ShiftControlBarViewModel @Inject constructor(
    internal val shiftRepo: ShiftRepository,
    internal val pauseRepo: PauseRepository,
    internal val batchRepo: BatchRepository,
    internal val shiftDao: ShiftDao,
    internal val driverRepo: DriverRepository,
) : ViewModel() {

    /**
     * Reactive stream of the currently open (active or paused) shift entity from Room.
     * Null when there is no open shift.
     */
    val activeShift: StateFlow<ShiftEntity?> = shiftDao.observeActiveShift()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = null,
        )

    /**
     * Pending batches in planStart order. Each poll replaces the whole list, and a failed read
     * empties it.
     */
    private val _queue = MutableStateFlow<List<Batch>>(emptyList())
    val queue: StateFlow<List<Batch>> = _queue.asStateFlow()

    private val _actionState = MutableStateFlow<ShiftBarState>(ShiftBarState.Idle)
    val actionState: StateFlow<ShiftBarState> = _actionState.asStateFlow()

    init {
        // Queue polling: once on open, then every 30 s.
        viewModelScope.launch {
            while (true) {
                try {
                    // Takes one snapshot per tick. sortedBy is stable, so batches with equal
                    // planStart keep repository order.
                    _queue.value = batchRepo.observePending().first().sortedBy { b -> b.planStart }
                } catch (_: Throwable) {
                    // A failed read clears the queue rather than keeping stale batches until the
                    // next tick.
                    _queue.value = emptyList()
                }
                // The wait follows each attempt, so ticks are 30 s plus read time apart. The loop
                // ends only when viewModelScope is cancelled.
                delay(30_000)
            }
        }
    }

    // Stamps the open shift's idle flag; the timestamp is only set when idle starts.
    private suspend fun setIdle(idle: Boolean, reason: String?) {
        // With no open shift there is nothing to stamp, so the call does nothing.
        val currentShiftId = shiftDao.findActiveShift()?.id ?: return
        shiftDao.updateIdle(
            currentShiftId,
            idle,
            if (idle) System.currentTimeMillis() else null,
            reason,
        )
    }

    // Stamps the open shift's pause flag; the timestamp is only set when the pause starts.
    private suspend fun setPaused(paused: Boolean) {
        // Same no-op rule when no shift is open. The fourth argument is always null here.
        val currentShiftId = shiftDao.findActiveShift()?.id ?: return
        shiftDao.updatePause(
            currentShiftId,
            paused,
            if (paused) System.currentTimeMillis() else null,
            null,
        )
    }

    // The shift bar's steps (app/ui/buttons): the status line they write and the actions its buttons start.

    /** The last step's message (StatusMessage, ErrorMessage, ShiftActionResult) or flag; null before any. */
    internal val mutablePauseState = MutableStateFlow<Any?>(null)

    /** [setIdle] under the name the steps call it by. */
    internal suspend fun endActiveShift(syncImmediately: Boolean, onComplete: String?) = setIdle(syncImmediately, onComplete)

    /** [setPaused] under the name the steps call it by. */
    internal suspend fun pauseActiveShift(syncImmediately: Boolean) = setPaused(syncImmediately)

    fun startShift() = ShiftControlBarStartFinishAction(false, this, mutableStateOf(null), 0)()

    fun endShift() = ShiftControlBarStartFinishAction(false, this, mutableStateOf(null), 1)()

    fun resumeTask() = ShiftControlBarActions(this, 0)()

    fun endIdle() = ShiftControlBarActions(this, 1)()

    fun pauseTask() = ShiftControlBarActions(this, 2)()

    companion object {
        /** The static entries the Java resume frames (ShiftControlBarContinuation, ShiftControlBarRetryContinuation) re-enter by. */
        @JvmStatic
        suspend fun endActiveShift(viewModel: ShiftControlBarViewModel, idle: Boolean, reason: String?) = viewModel.setIdle(idle, reason)

        @JvmStatic
        suspend fun pauseActiveShift(viewModel: ShiftControlBarViewModel, paused: Boolean) = viewModel.setPaused(paused)
    }
}
