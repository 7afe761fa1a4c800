package com.talvitor.work.presentation.screens.messenger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.messenger.ui.GroupInfoUiState
import app.messenger.ui.UpdateGroupNameTask
import app.session.TokenManager
import app.work.repository.ChatRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** A group's info (route `messenger/group/{threadId}`): its name (renamed in place) and its members (added, removed). */
class GroupInfoViewModel(val chatRepository: ChatRepository, private val tokenManager: TokenManager) : ViewModel() {
    val uiState = MutableStateFlow(GroupInfoUiState(null, emptyList(), tokenManager.getUserId() ?: "", true, false, "", null))
    var threadId: String = ""

    // The names the first-commit steps of app/messenger/ui use.
    internal val state: MutableStateFlow<GroupInfoUiState> get() = uiState
    internal val uiStateFlow: MutableStateFlow<GroupInfoUiState> get() = uiState
    internal val repository: ChatRepository get() = chatRepository
    internal val userSession: TokenManager get() = tokenManager
    internal val currentUserId: String get() = uiState.value.currentUserId

    /** Renames the group on the server and reloads it. */
    internal suspend fun renameGroup(name: String) = UpdateGroupNameTask(this, name).run()

    /** Loads the group [id] once, and the contacts members can be added from. */
    fun load(id: String) {
        if (id == threadId) return
        threadId = id
        viewModelScope.launch {
            chatRepository.getThread(id)
                .onSuccess { thread -> uiState.value = uiState.value.copy(thread = thread, isLoading = false, error = null) }
                .onFailure { e -> uiState.value = uiState.value.copy(isLoading = false, error = "Ошибка: ${e.message}") }
            chatRepository.getContacts().onSuccess { uiState.value = uiState.value.copy(contacts = it) }
        }
    }

    fun startEditing() {
        uiState.value = uiState.value.copy(isEditing = true, editName = uiState.value.thread?.name ?: "")
    }

    fun setEditName(name: String) {
        uiState.value = uiState.value.copy(editName = name)
    }

    fun cancelEditing() {
        uiState.value = uiState.value.copy(isEditing = false)
    }

    fun saveName() {
        val name = uiState.value.editName.trim()
        if (name.isEmpty()) return
        viewModelScope.launch {
            chatRepository.renameThread(threadId, name)
                .onSuccess { thread -> uiState.value = uiState.value.copy(thread = thread, isEditing = false, error = null) }
                .onFailure { e -> uiState.value = uiState.value.copy(error = "Ошибка: ${e.message}") }
        }
    }

    fun addMember(userId: String) {
        viewModelScope.launch {
            chatRepository.addMembers(threadId, listOf(userId))
                .onSuccess { thread -> uiState.value = uiState.value.copy(thread = thread, error = null) }
                .onFailure { e -> uiState.value = uiState.value.copy(error = "Ошибка: ${e.message}") }
        }
    }

    fun removeMember(userId: String) {
        viewModelScope.launch {
            chatRepository.removeMember(threadId, userId)
                .onSuccess {
                    val thread = uiState.value.thread
                    uiState.value = uiState.value.copy(thread = thread?.copy(participants = thread.participants.filter { it.userId != userId }), error = null)
                }
                .onFailure { e -> uiState.value = uiState.value.copy(error = "Ошибка удаления: ${e.message}") }
        }
    }
}
