package com.talvitor.work.presentation.screens.coordinator

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.TokenManager
import app.work.repository.AccountService
import app.work.repository.TaskSyncService
import coordinator.CoordinatorDetailCoroutine
import coordinator.CoordinatorLoadCoroutine
import coordinator.CoordinatorStartLoader
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteShortDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The coordinator's dashboard: his sites and the people working on them. */
@HiltViewModel
class CoordinatorViewModel @Inject constructor(
    val coordinatorRepository: AccountService,
    val requestRepository: TaskSyncService,
    val tokenManager: TokenManager,
    val context: Context,
) : ViewModel() {
    private val sitesState = MutableStateFlow<List<CoordinatorSiteShortDto>>(emptyList())
    val sites: StateFlow<List<CoordinatorSiteShortDto>> = sitesState.asStateFlow()
    private val teamState = MutableStateFlow<List<CoordinatorTeamMemberDto>>(emptyList())
    val team: StateFlow<List<CoordinatorTeamMemberDto>> = teamState.asStateFlow()
    private val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()
    val errorState = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch { CoordinatorStartLoader(this@CoordinatorViewModel)() }
    }

    fun refreshSites() {
        viewModelScope.launch { CoordinatorDetailCoroutine(this@CoordinatorViewModel) }
    }

    /** Reloads the sites and the team; the previous lists stay on failure. */
    fun refreshDashboard() {
        loadingState.value = true
        viewModelScope.launch { CoordinatorLoadCoroutine(this@CoordinatorViewModel) }
    }

    /** Loads the sites and the team; the previous lists stay on failure. */
    suspend fun load() {
        loadingState.value = true
        loadDetail()
        coordinatorRepository.getTeam().onSuccess { teamState.value = it }.onFailure { errorState.value = it.message }
        loadingState.value = false
    }

    /** Loads the coordinator's sites. */
    suspend fun loadDetail() {
        coordinatorRepository.getSites().onSuccess { sitesState.value = it }.onFailure { errorState.value = it.message }
    }

    /** Reloads the sites and the team. */
    suspend fun refresh() = load()
}
