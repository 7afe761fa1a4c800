/*
 * Holds the state of the messenger thread-list screen as StateFlows and keeps it current from the
 * chat repository and the live socket. On creation it acquires the socket, loads the threads once
 * and fetches the unread count. It also subscribes to socket messages, so each new message
 * triggers a reload, a new unread count and an update of lastMessage. While the socket reports it
 * is disconnected, a 30-second loop reloads instead. User actions (pin, archive, mark read, open
 * or message a contact) call the repository and then reload through refresh(), with failures going
 * to error and confirmations to infoMessage, and onCleared releases the socket acquired in init.
 */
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
import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.SendMessengerMessageRequest
import com.talvitor.work.data.models.ThreadDTO
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.messenger.ui.LoadThreadsCoroutine
import app.messenger.ui.LoadThreadsTask
import app.messenger.ui.RefreshWaitingCountCoroutine
import app.messenger.ui.ThreadListRefresher2

@HiltViewModel
class ThreadListViewModel @Inject constructor(
    internal val messengerRepository: ChatRepository,
    internal val messengerWebSocket: MessengerWebSocket,
    internal val tokenManager: TokenManager,
    private val activeRoleManager: SessionPrefs,
    private val prefsManager: PreferencesStore,
) : ViewModel() {
    // The active role wins; the saved role is used only when the active one is unavailable.
    suspend fun hasPrivilegedRole(): Boolean {
        // Names are compared after lowercasing, so "Curator" from either source matches; any other
        // role, or null from both sources, gives false.
        val privileged = setOf("curator", "coordinator")
        // first() suspends until the role flow emits once; an exception becomes null so the saved
        // role is tried. Example: the flow gives null and prefs give "Coordinator", which becomes
        // "coordinator" and returns true; a non-null flow role such as "agent" gives false without
        // reading prefs.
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

    private val _roles = MutableStateFlow<List<String>>(emptyList())
    val roles: StateFlow<List<String>> = _roles.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    private val _threads = MutableStateFlow<List<ThreadDTO>>(emptyList())
    val threads: StateFlow<List<ThreadDTO>> = _threads.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _selectedThread = MutableStateFlow<ThreadDTO?>(null)
    val selectedThread: StateFlow<ThreadDTO?> = _selectedThread.asStateFlow()

    private val _unreadCount = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = _unreadCount.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _lastMessage = MutableStateFlow<MessengerMessageDTO?>(null)
    val lastMessage: StateFlow<MessengerMessageDTO?> = _lastMessage.asStateFlow()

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

    /**
     * Holds the initial thread load started in init; onCleared cancels it.
     */
    internal var loadJob: Job? = null

    /**
     * Holds the socket collector that refetches the unread count on each new message; onCleared
     * cancels it.
     */
    private var badgeJob: Job? = null

    // What the thread list screen reads besides the flows above.
    val isLoading: StateFlow<Boolean> = loading
    /**
     * These are the same flow objects as loading and refreshing, so they always carry the same
     * values.
     */
    val isRefreshing: StateFlow<Boolean> = refreshing

    private val _contacts = MutableStateFlow<List<ContactDTO>>(emptyList())
    val contacts: StateFlow<List<ContactDTO>> = _contacts.asStateFlow()

    /**
     * Set by openDirectChat to the created thread's id so the screen can open it;
     * onPendingThreadHandled resets it to null.
     */
    private val _pendingThreadId = MutableStateFlow<String?>(null)
    val pendingThreadId: StateFlow<String?> = _pendingThreadId.asStateFlow()

    private val _messageSearchResults = MutableStateFlow<List<MessengerMessageDTO>>(emptyList())
    val messageSearchResults: StateFlow<List<MessengerMessageDTO>> = _messageSearchResults.asStateFlow()

    private val _isSearchingMessages = MutableStateFlow(false)
    val isSearchingMessages: StateFlow<Boolean> = _isSearchingMessages.asStateFlow()

    /**
     * Read once from the repository when the view model is built; nothing in this class writes it
     * again.
     */
    val currentUserId: StateFlow<String> = MutableStateFlow(messengerRepository.currentUserId()).asStateFlow()

    private val _onlineUserIds = MutableStateFlow<Set<String>>(emptySet())
    val onlineUserIds: StateFlow<Set<String>> = _onlineUserIds.asStateFlow()

    private val _onShiftUserIds = MutableStateFlow<Set<String>>(emptySet())
    val onShiftUserIds: StateFlow<Set<String>> = _onShiftUserIds.asStateFlow()

    private val _loadingThreadId = MutableStateFlow<String?>(null)
    /**
     * Id of the contact whose direct chat is being opened, or null when none is.
     */
    val loadingThreadId: StateFlow<String?> = _loadingThreadId.asStateFlow()

    private val _infoMessage = MutableStateFlow<String?>(null)
    val infoMessage: StateFlow<String?> = _infoMessage.asStateFlow()

    private var searchJob: Job? = null

    // The flows as the first-commit steps of app/messenger/ui name them (LoadThreadsTask,
    // LoadThreadsCoroutine, ThreadListRefresher2, ThreadListAction, the toasts …).
    internal val threadsFlow: MutableStateFlow<List<ThreadDTO>> get() = _threads
    internal val rolesFlow: MutableStateFlow<List<ThreadDTO>> get() = _threads
    internal val loadingFlow: MutableStateFlow<Boolean> get() = _loading
    @JvmField val selectedThreadFlow: MutableStateFlow<String?> = _error
    @JvmField val errorFlow: MutableStateFlow<String?> = _error
    @JvmField val lastMessageFlow: MutableStateFlow<String?> = _pendingThreadId
    internal val unreadCountFlow: MutableStateFlow<Int> get() = _unreadCount
    internal val refreshRunningFlow: MutableStateFlow<Boolean> get() = _refreshing
    internal val filterFlow: MutableStateFlow<String> get() = _filter
    internal val connectedFlow: MutableStateFlow<Boolean> get() = _connected
    internal val pageFlow: MutableStateFlow<Int> get() = _page

    /** The topics of the thread opened from the hub (or the muted ids), loaded by loadThreadTopicsCoroutine. */
    internal val mutedFlow = MutableStateFlow<Collection<Any?>>(emptyList())
    internal val refreshingFlow = MutableStateFlow(false)
    internal val threadTitleState = MutableStateFlow("")

    /** Loads the threads again (the list has one page on the server). */
    internal suspend fun loadMoreRaw() = LoadThreadsCoroutine(this)()

    internal suspend fun loadThreads() = LoadThreadsTask(this).run()

    /**
     * Returns the job of a new observeUnreadCount call, which is one count fetch.
     */
    internal fun refreshUnreadCount(): Job = observeUnreadCount()

    /** Refreshes the count of support requests waiting for an agent. */
    internal fun startRefreshJob(): Job = viewModelScope.launch { RefreshWaitingCountCoroutine(this@ThreadListViewModel)() }

    /**
     * Reads the socket's own flow, not the _connected mirror, so the value does not wait for the
     * mirroring collector in init.
     */
    companion object {
        /** The live socket is up. */
        fun checkConnected(viewModel: ThreadListViewModel): Boolean = viewModel.messengerWebSocket.connected.value
    }

    fun clearError() { _error.value = null }

    fun clearInfoMessage() { _infoMessage.value = null }

    fun onPendingThreadHandled() { _pendingThreadId.value = null }

    /** Reloads the threads (pull-to-refresh, a new message, the periodic refresh). */
    fun refresh(): Job = viewModelScope.launch { ThreadListRefresher2(this@ThreadListViewModel).refresh() }

    /** Who is online and on shift follows the loaded threads. */
    private fun applyPresence(data: List<ThreadDTO>) {
        // A participant who appears in several threads counts once because both results are sets;
        // for example, user u1 online in two threads gives {u1}.
        val people = data.flatMap { it.participants }
        _onlineUserIds.value = people.filter { it.isOnline }.map { it.userId }.toSet()
        _onShiftUserIds.value = people.filter { it.onShift }.map { it.userId }.toSet()
    }

    fun loadContacts(): Job = viewModelScope.launch {
        // On failure the previous contact list stays.
        messengerRepository.getContacts().onSuccess { _contacts.value = it }
    }

    /** Thread names are matched on the screen; message texts are searched on the server. */
    fun onSearchQueryChange(query: String) {
        _searchQuery.value = query
        // Cancelling the previous job while it is still in its delay makes this a 300 ms debounce:
        // typing "a" and then "ab" within 300 ms sends only "ab" to the server.
        searchJob?.cancel()
        // A blank query clears the results at once, with no server call.
        if (query.isBlank()) {
            _messageSearchResults.value = emptyList()
            _isSearchingMessages.value = false
            return
        }
        searchJob = viewModelScope.launch {
            delay(300)
            _isSearchingMessages.value = true
            // On failure the previous results stay; the flag is reset either way.
            messengerRepository.searchMessages(query).onSuccess { _messageSearchResults.value = it }
            _isSearchingMessages.value = false
        }
    }

    fun updateQuery(query: String) = onSearchQueryChange(query)

    /** Long-press actions of a thread: pin, mark read, archive (each for this user only). */
    fun togglePin(threadId: String): Job = viewModelScope.launch {
        // The new state is the negation of the cached thread's isPinned; an id that is not in the
        // current list does nothing. Success reloads so the order and flag come from the server.
        val thread = _threads.value.firstOrNull { it.id == threadId } ?: return@launch
        messengerRepository.pinThread(threadId, !thread.isPinned)
            .onSuccess { refresh() }.onFailure { _error.value = "Не удалось закрепить чат" }
    }

    fun clearUnread(threadId: String): Job = viewModelScope.launch {
        // Only success reloads the list and refetches the unread count; a failure shows nothing.
        messengerRepository.markRead(threadId).onSuccess { refresh(); observeUnreadCount() }
    }

    fun toggleArchive(threadId: String): Job = viewModelScope.launch {
        // Same lookup as togglePin; the message is chosen from the state before the change, so
        // archiving a thread that is not archived shows "Чат в архиве".
        val thread = _threads.value.firstOrNull { it.id == threadId } ?: return@launch
        messengerRepository.archiveThread(threadId, !thread.isArchived)
            .onSuccess { _infoMessage.value = if (thread.isArchived) "Чат возвращён из архива" else "Чат в архиве"; refresh() }
            .onFailure { _error.value = "Не удалось изменить архив" }
    }

    /** Opens (or creates) the direct thread with [contact]. */
    fun openDirectChat(contact: ContactDTO): Job = viewModelScope.launch {
        // Marks the contact as busy for the screen; it is reset below once createDirectThread has
        // returned, whatever the outcome.
        _loadingThreadId.value = contact.id
        messengerRepository.createDirectThread(contact.id)
            .onSuccess { thread -> _pendingThreadId.value = thread.id; refresh() }
            .onFailure { err -> _error.value = err.message ?: "Не удалось открыть чат" }
        _loadingThreadId.value = null
    }

    /** Sends [text] to [contact] in their direct thread, creating it when needed. */
    fun sendMessageToContact(contact: ContactDTO, text: String): Job = viewModelScope.launch {
        // mapCatching with getOrThrow turns a failed send into a failure of the whole chain, so a
        // creation failure and a send failure both reach the single onFailure.
        messengerRepository.createDirectThread(contact.id)
            .mapCatching { thread -> messengerRepository.sendMessage(thread.id, SendMessengerMessageRequest(text = text)).getOrThrow() }
            .onSuccess { _infoMessage.value = "Сообщение отправлено"; refresh() }
            .onFailure { err -> _error.value = err.message ?: "Не удалось отправить сообщение" }
    }

    /**
     * Property initializers above run first in textual order, so every flow and job field exists
     * before these blocks use them.
     */
    init {
        // Runs for the initial empty list and for every later thread list, keeping the presence
        // sets in step.
        viewModelScope.launch { _threads.collect { applyPresence(it) } }
        // A new message reloads the list; while the socket is down the list is reloaded every 30 s.
        viewModelScope.launch { messengerWebSocket.newMessage.collect { refresh() } }
        // Runs until viewModelScope is cancelled; it reloads only while the socket is down, since
        // new-message events drive reloads while it is up.
        viewModelScope.launch {
            while (isActive) {
                delay(30_000)
                if (!messengerWebSocket.connected.value) refresh()
            }
        }
    }

    init {
        observeUnreadCount()
        viewModelScope.launch {
            // Each role emission, including the first, starts another count fetch.
            activeRoleManager.roleFlow.collect { observeUnreadCount() }
        }
        observeThreads()
        viewModelScope.launch {
            messengerWebSocket.connected.collect { isConnected -> _connected.value = isConnected }
        }
        // Paired with release() in onCleared.
        messengerWebSocket.acquire()
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The error is cleared before the load and loading is reset after either outcome; on
            // failure the list keeps its previous value.
            _loading.value = true
            _error.value = null
            runCatching { messengerRepository.loadThreads() }
                .onSuccess { data -> _threads.value = data }
                .onFailure { err -> _error.value = err.message ?: "Не удалось загрузить чаты" }
            _loading.value = false
        }
        badgeJob?.cancel()
        // Third collector of newMessage: each message triggers refresh (above), lastMessage
        // (observeThreads) and this count fetch.
        badgeJob = viewModelScope.launch {
            messengerWebSocket.newMessage.collect { observeUnreadCount() }
        }
    }

    /**
     * Other collectors end when the framework cancels viewModelScope on clearing; release balances
     * the acquire in init.
     */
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

    /**
     * A failure is ignored and leaves the last count. Each call launches its own fetch, so when
     * calls overlap, the one that finishes last sets the value.
     */
    fun observeUnreadCount(): Job = viewModelScope.launch {
        runCatching { messengerRepository.getUnreadCount() }
            .onSuccess { count -> _unreadCount.value = count }
    }
}
