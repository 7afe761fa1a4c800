package com.talvitor.work.presentation.screens.coordinator

import android.content.Context
import android.net.Uri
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
import com.talvitor.work.data.remote.api.ChatApi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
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
    val chatApi: ChatApi,
) : ViewModel() {
    private val sitesState = MutableStateFlow<List<CoordinatorSiteShortDto>>(emptyList())
    val sites: StateFlow<List<CoordinatorSiteShortDto>> = sitesState.asStateFlow()
    private val teamState = MutableStateFlow<List<CoordinatorTeamMemberDto>>(emptyList())
    val team: StateFlow<List<CoordinatorTeamMemberDto>> = teamState.asStateFlow()
    private val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()
    val errorState = MutableStateFlow<String?>(null)

    // The names the coordinator's action pieces (coordinator/*Coroutine, CreateReport*, StatusUpdateCallback) read.
    val accountService: AccountService get() = coordinatorRepository
    val repository: AccountService get() = coordinatorRepository
    internal val _isLoading: MutableStateFlow<Boolean> get() = loadingState
    internal val _error: MutableStateFlow<String?> get() = errorState
    val errorMessage: MutableStateFlow<String?> get() = errorState
    val errors: MutableStateFlow<String?> get() = errorState

    /** Short notices for the coordinator (e.g. how many of the tasks were created). */
    val messages = MutableStateFlow<String?>(null)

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

    /** Reloads the sites and the team (after the coordinator's request was sent). */
    fun refreshData() = refreshDashboard()

    /** Reloads the sites alone. */
    fun refreshState() = refreshSites()

    // Reports, tasks and stats are parts of the dashboard: each reload is the dashboard's.
    fun refreshReports() = refreshDashboard()

    fun refreshTasks() = refreshDashboard()

    fun refreshOverview() = refreshDashboard()

    fun loadReports() = refreshDashboard()

    fun loadStats() = refreshDashboard()

    /** A report was created: the notice says so. */
    fun handleCreatedReport() {
        messages.value = "Отчёт создан"
    }

    /** Saves an edited field of the first site (its status, measurements or comments) and reloads the sites. */
    fun updateSite(status: String? = null, measurements: Map<String, Int>? = null, comments: String? = null) {
        val siteId = sites.value.firstOrNull()?.id ?: return
        viewModelScope.launch {
            coordinatorRepository.updateSite(siteId, status, measurements, comments)
                .onSuccess { loadDetail() }.onFailure { errorState.value = it.message }
        }
    }

    /** Copies the picked photo into the cache; null when it cannot be read. */
    fun uriToFile(uri: Uri): File? = runCatching {
        val file = File(context.cacheDir, "report_${System.currentTimeMillis()}.jpg")
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
        file
    }.getOrNull()
}
