package com.talvitor.work.presentation.screens.messenger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.remote.websocket.MessengerWebSocket
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.work.repository.ChatRepository
import app.session.PreferencesStore
import app.session.SessionPrefs
import app.session.TokenManager

@HiltViewModel
class ThreadListViewModel @Inject constructor(
    private val messengerRepository: ChatRepository,
    private val messengerWebSocket: MessengerWebSocket,
    private val tokenManager: TokenManager,
    private val activeRoleManager: SessionPrefs,
    private val prefsManager: PreferencesStore,
) : ViewModel() {
    // The active role wins; the saved role is used only when the active one is unavailable.
    suspend fun hasPrivilegedRole(): Boolean {
        val privileged = setOf("curator", "coordinator")
        val fromFlow = try {
            activeRoleManager.roleFlow.first()?.name?.lowercase()
        } catch (e: Exception) {
            null
        }
        val fromPreferences = try {
            prefsManager.savedRole()?.lowercase()
        } catch (e: Exception) {
            null
        }
        return (fromFlow ?: fromPreferences) in privileged
    }

    private val _roles = MutableStateFlow<List<app.messenger.ThreadRole>>(emptyList())
    val roles: StateFlow<List<app.messenger.ThreadRole>> = _roles.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    private val _threads = MutableStateFlow<List<app.messenger.MessageThread>>(emptyList())
    val threads: StateFlow<List<app.messenger.MessageThread>> = _threads.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _selectedThread = MutableStateFlow<app.messenger.MessageThread?>(null)
    val selectedThread: StateFlow<app.messenger.MessageThread?> = _selectedThread.asStateFlow()

    private val _unreadCount = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = _unreadCount.asStateFlow()

    private val _error = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = _error.asStateFlow()

    private val _lastMessage = MutableStateFlow<app.messenger.MessageDTO?>(null)
    val lastMessage: StateFlow<app.messenger.MessageDTO?> = _lastMessage.asStateFlow()

    private val _filter = MutableStateFlow("")
    val filter: StateFlow<String> = _filter.asStateFlow()

    private val _muted = MutableStateFlow<List<String>>(emptyList())
    val muted: StateFlow<List<String>> = _muted.asStateFlow()

    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing.asStateFlow()

    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected.asStateFlow()

    private val _page = MutableStateFlow(0)
    val page: StateFlow<Int> = _page.asStateFlow()

    private val _hasMore = MutableStateFlow(false)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    private var refreshJob: Job? = null

    private var loadJob: Job? = null

    private var badgeJob: Job? = null

    init {
        observeUnreadCount()
        viewModelScope.launch {
            activeRoleManager.roleFlow.collect { observeUnreadCount() }
        }
        observeThreads()
        viewModelScope.launch {
            messengerWebSocket.connected.collect { isConnected -> _connected.value = isConnected }
        }
        messengerWebSocket.acquire()
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _loading.value = true
            _error.value = null
            runCatching { messengerRepository.loadThreads() }
                .onSuccess { data -> _threads.value = data }
                .onFailure { err -> _error.value = err }
            _loading.value = false
        }
        badgeJob?.cancel()
        badgeJob = viewModelScope.launch {
            messengerWebSocket.newMessage.collect { observeUnreadCount() }
        }
    }

    override fun onCleared() {
        badgeJob?.cancel()
        loadJob?.cancel()
        messengerWebSocket.release()
    }

    fun observeThreads(): Job = viewModelScope.launch {
        messengerWebSocket.newMessage.collect { msg ->
            _lastMessage.value = msg
        }
    }

    fun observeUnreadCount(): Job = viewModelScope.launch {
        runCatching { messengerRepository.getUnreadCount() }
            .onSuccess { count -> _unreadCount.value = count }
    }
}
