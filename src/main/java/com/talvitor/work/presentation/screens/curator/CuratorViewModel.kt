/*
 * Backs the curator's main screen with state flows for the dashboard, recent activity, photos,
 * queue, history, notifications, reports, team members, tasks and search. It also computes the
 * user's display name and initials from preferences once, at creation. Loading is largely handed
 * to helpers in app.curator.ui, which receive this view model and write its flows through the
 * internal mutable aliases; creation launches RefreshLoadingJob at once. Team members are loaded
 * by fetchItems, which guards itself with loadState. Rejecting a photo takes two calls:
 * rejectPhoto or deletePhoto picks it, then rejectSelected sends the reason and reloads the team
 * members.
 */
package com.talvitor.work.presentation.screens.curator

// Types of this screen's flows not written yet, named by what they hold.
import com.talvitor.work.data.remote.dto.curator.CuratorActivityEventDto as RecentIncidentDto
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto as PhotoItemDto
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto as CuratorEmployment
import com.talvitor.work.data.remote.dto.curator.AllUserDto as SearchResult
import com.talvitor.work.data.remote.dto.curator.AllUserDto as NotificationDto
import com.talvitor.work.data.remote.dto.curator.AllUserDto as CuratorReportDto
import app.curator.ui.RefreshLoadingJob
import app.curator.ui.execute
import app.curator.ui.approvePhotoTask
import app.curator.ui.deletePhotoJob
import shift.ShiftScreen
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
    internal val curatorRepository: CuratorRepository2,
    private val aiRepository: AiRepository,
    internal val tokenManager: TokenManager,
    prefsManager: PreferencesStore,
    internal val context: Context
) : ViewModel() {

    private val _step = MutableStateFlow(0)
    val stepFlow: StateFlow<Int> = _step

    /**
     * Tries the stored name, then the full name, then the phone, treating blank values as missing,
     * and falls back to a fixed label.
     */
    val userName: String = prefsManager.prefs().getString(prefsManager.nameKey, null)
        ?.takeIf { it.isNotBlank() }
        ?: prefsManager.prefs().getString(prefsManager.fullNameKey, null)?.takeIf { it.isNotBlank() }
        ?: prefsManager.prefs().getString("user_phone", null)?.takeIf { it.isNotBlank() }
        ?: "Куратор"

    /**
     * Splits on runs of whitespace: "alpha beta" gives "AB" and the single word "solo" gives "SO".
     * With three or more words, only the first two count.
     */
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

    /**
     * Reading it before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var job: SiteStore

    init {
        // This flow is created but not kept.
        MutableStateFlow<Any?>(null)
    }

    /**
     * Moves from INITIAL to LOADING and then to READY or FAILED in fetchItems. The LOADING value
     * also serves as that method's re-entry guard.
     */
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

    /** The flows by the names the first-commit steps (app/curator/ui) write them. */
    internal val dashboard: MutableStateFlow<CuratorDashboardDto> get() = _dashboard
    internal val recentItems: MutableStateFlow<List<RecentIncidentDto>> get() = _recentItems
    /**
     * Unlike its neighbours, this is a flow of its own rather than an alias of a private one, and
     * it starts false.
     */
    internal val recentItemsLoaded = MutableStateFlow(false)
    internal val refreshing: MutableStateFlow<Boolean> get() = _refreshing
    internal val photos: MutableStateFlow<List<PhotoItemDto>> get() = _photos
    internal val queue: MutableStateFlow<List<QueueItemDto>> get() = _queue
    internal val history: MutableStateFlow<List<QueueItemDto>> get() = _history
    internal val notifications: MutableStateFlow<List<NotificationDto>> get() = _notifications
    internal val reports: MutableStateFlow<List<CuratorReportDto>> get() = _reports
    internal val loadState: MutableStateFlow<LoadState> get() = _loadState
    internal val teamMembers: MutableStateFlow<List<CuratorEmployment>> get() = _teamMembers
    internal val tasks: MutableStateFlow<List<CuratorTasks>> get() = _tasks
    internal val lastError: MutableStateFlow<String?> get() = _lastError

    init {
        // Runs a full reload as soon as the view model is created, inside viewModelScope, so the
        // reload is cancelled when the view model is cleared.
        viewModelScope.launch { RefreshLoadingJob(this@CuratorViewModel).execute() }
    }

    suspend fun fetchItems() {
        // A second call while one is running returns at once instead of starting a parallel load.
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
            // If loadItems throws or the coroutine is cancelled, fold never runs and the state
            // would stay LOADING, blocking every later call. This resets it to FAILED while the
            // exception still propagates.
            if (_loadState.value == LoadState.LOADING) {
                _loadState.value = LoadState.FAILED
            }
        }
    }

    /** Reloads everything the screen shows ([RefreshLoadingJob]); the screen's refresh runs it. */
    suspend fun refresh() {
        // Runs in the caller's coroutine, so refresh suspends until the reload is done, unlike the
        // launch in init.
        RefreshLoadingJob(this).run()
    }

    fun approvePhoto(photo: CuratorEmployment) {
        // Only the photo's id goes to the approve step, which runs in viewModelScope.
        viewModelScope.launch { approvePhotoTask(this@CuratorViewModel, photo.id) }
    }

    /** Opens the reason dialog for [photo]; the photo is rejected once a reason is given ([rejectSelected]). */
    fun rejectPhoto(photo: CuratorEmployment) {
        // Only stores the photo; nothing is sent until rejectSelected.
        _selectedPhoto.value = photo
    }

    /** A photo is taken off the queue by rejecting it, so it asks for the reason too. */
    fun deletePhoto(photo: CuratorEmployment) = rejectPhoto(photo)

    fun dismissReject() {
        _selectedPhoto.value = null
    }

    fun rejectSelected(reason: String) {
        // Does nothing when no photo is picked, for example after dismissReject.
        val photo = _selectedPhoto.value ?: return
        // Clearing the selection before the launch closes the dialog and makes a second quick call
        // return early, so one photo is not rejected twice.
        _selectedPhoto.value = null
        viewModelScope.launch {
            deletePhotoJob(this@CuratorViewModel, photo.id, reason)
            // Reloads the team members after the rejection. If a load is already running, this
            // call returns without loading.
            fetchItems()
        }
    }
}

/** The curator's site store and task list are not written yet; these hold nothing typed. */
typealias SiteStore = Any
typealias CuratorTasks = Any

/** The queue and the history hold lists of the kind their loads bring (support tickets, foremen). */
typealias QueueItemDto = Any
