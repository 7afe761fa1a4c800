package com.talvitor.work.presentation.screens.curator

import shift.ShiftScreen
import app.sites.SiteStore
import app.work.repository.AiRepository
import app.work.repository.ChatRepository
import app.work.repository.CuratorRepository2
import app.session.PreferencesStore
import app.session.TokenManager
import curator.LoadState
import app.curator.ui.LoadUserSitesTask
import app.curator.ui.RefreshLoadingJob
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.remote.dto.curator.CuratorDashboardDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CuratorViewModel @Inject constructor(
    private val curatorRepository: CuratorRepository2,
    private val aiRepository: AiRepository,
    private val messengerRepository: ChatRepository,
    private val tokenManager: TokenManager,
    prefsManager: PreferencesStore,
    private val context: Context
) : ViewModel() {

    private val _step = MutableStateFlow(0)
    val stepFlow: StateFlow<Int> = _step

    val userName: String = prefsManager.prefs().getString(prefsManager.nameKey, null)
        ?.takeIf { it.isNotBlank() }
        ?: prefsManager.prefs().getString(prefsManager.fullNameKey, null)?.takeIf { it.isNotBlank() }
        ?: prefsManager.prefs().getString("user_phone", null)?.takeIf { it.isNotBlank() }
        ?: "Куратор"

    val initials: String = userName.trim().split("\\s+".toRegex()).filter { it.isNotBlank() }.let { parts ->
        when {
            parts.isEmpty() -> "К"
            parts.size == 1 -> parts[0].take(2).uppercase()
            else -> (parts[0].take(1) + parts[1].take(1)).uppercase()
        }
    }

    private val _dashboard = MutableStateFlow(CuratorDashboardDto())
    val dashboardFlow: StateFlow<CuratorDashboardDto> = _dashboard.asStateFlow()

    private val _recentItems = MutableStateFlow<List<RecentIncidentDto>>(emptyList())
    val recentItemsFlow: StateFlow<List<RecentIncidentDto>> = _recentItems.asStateFlow()

    private val _refreshing = MutableStateFlow(false)
    val refreshingFlow: StateFlow<Boolean> = _refreshing.asStateFlow()

    private val _photos = MutableStateFlow<List<PhotoItemDto>>(emptyList())
    val photosFlow: StateFlow<List<PhotoItemDto>> = _photos.asStateFlow()
    private val _selectedPhoto = MutableStateFlow<PhotoItemDto?>(null)
    val selectedPhotoFlow: StateFlow<PhotoItemDto?> = _selectedPhoto.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _syncing = MutableStateFlow(false)

    private val _queue = MutableStateFlow<List<QueueItemDto>>(emptyList())
    val queueFlow: StateFlow<List<QueueItemDto>> = _queue.asStateFlow()
    private val _history = MutableStateFlow<List<QueueItemDto>>(emptyList())
    val historyFlow: StateFlow<List<QueueItemDto>> = _history.asStateFlow()

    private val _notifications = MutableStateFlow<List<NotificationDto>>(emptyList())
    val notificationsFlow: StateFlow<List<NotificationDto>> = _notifications.asStateFlow()

    private val _reports = MutableStateFlow<List<CuratorReportDto>>(emptyList())
    val reportsFlow: StateFlow<List<CuratorReportDto>> = _reports.asStateFlow()

    lateinit var job: SiteStore

    init {
        // This flow is created but not kept.
        MutableStateFlow<Any?>(null)
    }

    private val _loadState = MutableStateFlow(LoadState.INITIAL)
    val loadStateFlow: StateFlow<LoadState> = _loadState.asStateFlow()

    private val _teamMembers = MutableStateFlow<List<CuratorEmployment>>(emptyList())
    val teamMembersFlow: StateFlow<List<CuratorEmployment>> = _teamMembers.asStateFlow()

    private val _tasks = MutableStateFlow<List<CuratorTasks>>(emptyList())
    val tasksFlow: StateFlow<List<CuratorTasks>> = _tasks.asStateFlow()

    private val _dialogVisible = MutableStateFlow(false)
    val dialogVisibleFlow: StateFlow<Boolean> = _dialogVisible.asStateFlow()
    private val _sheetVisible = MutableStateFlow(false)
    val sheetVisibleFlow: StateFlow<Boolean> = _sheetVisible.asStateFlow()

    private val _lastError = MutableStateFlow<String?>(null)
    val lastErrorFlow: StateFlow<String?> = _lastError.asStateFlow()

    private val _search = MutableStateFlow<List<SearchResult>>(emptyList())
    val searchFlow: StateFlow<List<SearchResult>> = _search.asStateFlow()

    init {
        viewModelScope.launch { LoadUserSitesTask(this@CuratorViewModel).execute() }
        viewModelScope.launch { RefreshLoadingJob(this@CuratorViewModel).execute() }
    }

    suspend fun fetchItems() {
        if (_loadState.value == LoadState.LOADING) return
        _loadState.value = LoadState.LOADING
        try {
            ShiftScreen.loadItems(curatorRepository).fold(
                onSuccess = { items ->
                    _teamMembers.value = items
                    _loadState.value = LoadState.READY
                },
                onFailure = { error ->
                    _loadState.value = LoadState.FAILED
                    _lastError.value = error.message
                }
            )
        } finally {
            if (_loadState.value == LoadState.LOADING) {
                _loadState.value = LoadState.FAILED
            }
        }
    }
}
