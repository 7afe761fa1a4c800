package com.talvitor.work.presentation.screens.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.ProductionRepository
import com.talvitor.work.data.models.IdleReason
import app.screens2.SeniorWorkerUiState
import app.screens2.updateCrew

@HiltViewModel
class SeniorWorkerViewModel @Inject constructor(
    internal val repo: ProductionRepository
) : ViewModel() {
    private val mutableState = MutableStateFlow(SeniorWorkerUiState(false, emptyList(), null, emptyList(), null))
    val state: MutableStateFlow<SeniorWorkerUiState> = mutableState

    // Incremented on every reload; results of older requests are dropped
    internal var requestId = 0

    init {
        reload()
    }

    fun reload() {
        // The id is taken before launching, so a later reload makes this request stale.
        val currentRequest = ++requestId

        viewModelScope.launch {
            // The error field is not touched here.
            mutableState.value = mutableState.value.copy(loading = true)
            val brigadesResult = repo.getMyBrigades()
            // A stale request returns without clearing isLoading; the newer request clears it.
            if (currentRequest != requestId) return@launch
            mutableState.value = mutableState.value.copy(
                loading = false,
                brigades = brigadesResult.getOrDefault(mutableState.value.brigades),
                error = brigadesResult.exceptionOrNull()?.let { it.message ?: "Не удалось загрузить бригады" } ?: mutableState.value.error
            )
            // The members of the selected brigade (the first one until another is picked).
            val brigades = mutableState.value.brigades
            val selected = brigades.firstOrNull { it.id == mutableState.value.selectedBrigadeId } ?: brigades.firstOrNull()
            if (selected != null) loadMembers(selected.id, currentRequest)
        }
    }

    private val reasonsState = MutableStateFlow<List<IdleReason>>(emptyList())
    /** The idle reasons offered for the whole brigade. */
    val idleReasons: StateFlow<List<IdleReason>> = reasonsState.asStateFlow()

    init {
        viewModelScope.launch { repo.getIdleReasons("production").onSuccess { reasonsState.value = it } }
    }

    private suspend fun loadMembers(brigadeId: String, currentRequest: Int) = updateCrew(this, brigadeId, currentRequest)

    /** A picked brigade's members under request [currentRequest] (ActionDispatcher 10). */
    internal suspend fun loadBrigadeMembers(brigadeId: String, currentRequest: Int) = loadMembers(brigadeId, currentRequest)

    // The name the first-commit steps (app.screens2) read the state by.
    internal val _state get() = mutableState

    /** Puts the selected brigade into idle time with [reason], or back to work when null. */
    fun setBrigadeIdle(reason: String?) {
        val brigadeId = mutableState.value.selectedBrigadeId ?: return
        viewModelScope.launch {
            mutableState.value = mutableState.value.copy(loading = true, error = null)
            repo.setBrigadeIdle(brigadeId, reason)
                .onSuccess { reload() }
                .onFailure { mutableState.value = mutableState.value.copy(loading = false, error = it.message ?: "Не удалось поставить простой") }
        }
    }
}
