package com.talvitor.work.presentation.screens.curator

// Types of this screen's flows not written yet, named by what they hold.
import com.talvitor.work.data.remote.dto.curator.CuratorActivityEventDto as RecentIncidentDto
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto as PhotoItemDto
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto as QueueItemDto
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto as CuratorEmployment
import com.talvitor.work.data.remote.dto.curator.AllUserDto as SearchResult
import app.remote.dto.NotificationDto
import app.remote.dto.CuratorReportDto
import app.work.repository.AiRepository
import app.work.repository.CuratorRepository2
import app.session.PreferencesStore
import app.session.TokenManager
import curator.LoadState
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
        viewModelScope.launch { refresh() }
    }

    suspend fun fetchItems() {
        if (_loadState.value == LoadState.LOADING) return
        _loadState.value = LoadState.LOADING
        try {
            curatorRepository.fetchPhotos(null).fold(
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

    /** Reloads the dashboard and the photos waiting for review; the screen's refresh and the start run it. */
    suspend fun refresh() {
        _refreshing.value = true
        _lastError.value = null
        curatorRepository.fetchDashboard()
            .onSuccess { _dashboard.value = it }
            .onFailure { _lastError.value = it.message }
        fetchItems()
        _refreshing.value = false
    }

    fun approvePhoto(photo: CuratorEmployment) {
        viewModelScope.launch {
            val result = curatorRepository.approvePhoto(photo.id)
            if (result.isSuccess) {
                _teamMembers.value = _teamMembers.value.filterNot { it.id == photo.id }
                curatorRepository.fetchDashboard().onSuccess { _dashboard.value = it }
            }
            result.exceptionOrNull()?.let { _lastError.value = it.message ?: "Не удалось одобрить фото" }
        }
    }

    /** Opens the reason dialog for [photo]; the photo is rejected once a reason is given ([rejectSelected]). */
    fun rejectPhoto(photo: CuratorEmployment) {
        _selectedPhoto.value = photo
    }

    /** A photo is taken off the queue by rejecting it, so it asks for the reason too. */
    fun deletePhoto(photo: CuratorEmployment) = rejectPhoto(photo)

    fun dismissReject() {
        _selectedPhoto.value = null
    }

    fun rejectSelected(reason: String) {
        val photo = _selectedPhoto.value ?: return
        _selectedPhoto.value = null
        viewModelScope.launch {
            val result = curatorRepository.rejectPhoto(photo.id, reason)
            if (result.isSuccess) {
                _teamMembers.value = _teamMembers.value.filterNot { it.id == photo.id }
                curatorRepository.fetchDashboard().onSuccess { _dashboard.value = it }
            }
            result.exceptionOrNull()?.let { _lastError.value = it.message ?: "Не удалось отклонить фото" }
        }
    }
}

/** The curator's site store and task list are not written yet; these hold nothing typed. */
typealias SiteStore = Any
typealias CuratorTasks = Any
