/*
 * Loads the production idle reasons once when created, and records idle time for one chosen
 * reason. The init block fills reasons while toggling isLoading. submit first looks up the active
 * shift in the local dao, then asks the pause repository to start idle time. Both paths write
 * failures into the shared error flow, and each new attempt clears it first. isSubmitting makes
 * submit ignore calls while a previous one is still marked as running.
 */
package com.talvitor.work.presentation.screens.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.IdleReason
import dagger.hilt.android.lifecycle.HiltViewModel
import app.shift.dao.ShiftDao
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.session.PreferencesStore
import app.work.repository.PauseRepository
import app.work.repository.ProductionRepository

@HiltViewModel
class FactoryIdleReasonsViewModel @Inject constructor(
    internal val repo: ProductionRepository,
    private val pauseRepo: PauseRepository,
    private val shiftDao: ShiftDao,
    private val prefs: PreferencesStore
) : ViewModel() {

    internal val reasonsState = MutableStateFlow<List<IdleReason>>(emptyList())
    val reasons = reasonsState.asStateFlow()

    private val isLoadingState = MutableStateFlow(false)
    val isLoading = isLoadingState.asStateFlow()

    internal val errorState = MutableStateFlow<String?>(null)
    val error = errorState.asStateFlow()

    init {
        viewModelScope.launch {
            isLoadingState.value = true
            errorState.value = null
            try {
                // getOrThrow turns a failed Result into an exception so the catch can store its
                // message; an exception without a message leaves error null.
                reasonsState.value = repo.getIdleReasons("production").getOrThrow()
            } catch (e: Exception) {
                errorState.value = e.message
            } finally {
                // Runs after success, failure and cancellation alike, so the loading flag is
                // cleared once the first load ends.
                isLoadingState.value = false
            }
        }
    }

    private val isSubmittingState = MutableStateFlow(false)
    val isSubmitting = isSubmittingState.asStateFlow()

    /** Records idle time with [reason] on the user's active shift; [onDone] runs once it is stored. */
    fun submit(reason: String, onDone: () -> Unit) {
        // Returns without launching for empty or whitespace-only reasons and for calls made while
        // the submit flag is set.
        if (reason.isBlank() || isSubmittingState.value) return
        viewModelScope.launch {
            isSubmittingState.value = true
            errorState.value = null
            val shiftResult = runCatching { shiftDao.findActiveShift()?.id }
            shiftResult.exceptionOrNull()?.let {
                errorState.value = it.message ?: "Не удалось зафиксировать простой"
                // The return below skips the reset at the end of the block, so the flag has to be
                // cleared here; pauseRepo is not called when the shift lookup throws.
                isSubmittingState.value = false
                return@launch
            }
            // The server records the idle time on the user's active shift (it refuses when there is
            // none); the id only marks the row stored here, which may be missing.
            val shiftId = shiftResult.getOrNull().orEmpty()
            // The reason is sent trimmed, and onDone runs only when the repository reports
            // success.
            pauseRepo.startIdle(shiftId, reason.trim())
                .onSuccess { onDone() }
                .onFailure { errorState.value = it.message ?: "Не удалось зафиксировать простой" }
            isSubmittingState.value = false
        }
    }
}
