package com.talvitor.work.presentation.screens.messenger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.messenger.ui.CreateGroupUiState
import app.messenger.ui.loadContacts
import app.work.repository.ChatRepository
import app.work.repository.ObjectsRepository
import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.models.CreateThreadRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A new group (route `messenger/create-group`): its name, its members picked from the contacts,
 * optionally a forum with topics and a site object; [create] makes it on the server.
 */
class CreateGroupViewModel(val chatRepository: ChatRepository, val objectService: ObjectsRepository) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(CreateGroupUiState(emptyList(), emptyList(), emptySet(), "", false, null, false, null, null))

    // The names the first-commit steps of app/messenger/ui use.
    internal val state: MutableStateFlow<CreateGroupUiState> get() = uiState
    internal val repository: ChatRepository get() = chatRepository

    /** Picks or drops the contact [contactId]. */
    internal fun select(contactId: String) {
        val ids = uiState.value.selectedIds
        uiState.value = uiState.value.copy(selectedIds = if (contactId in ids) ids - contactId else ids + contactId)
    }

    init {
        viewModelScope.launch { loadContacts() }
    }

    fun setName(name: String) {
        uiState.value = uiState.value.copy(name = name)
    }

    fun toggleContact(contact: ContactDTO) = select(contact.id)

    fun setForum(isForum: Boolean) {
        uiState.value = uiState.value.copy(isForum = isForum)
    }

    fun selectObject(objectId: String?) {
        uiState.value = uiState.value.copy(selectedObjectId = objectId)
    }

    /** Creates the group; on success createdThreadId is set and the screen opens it. */
    fun create() {
        val form = uiState.value
        if (form.isCreating || form.name.isBlank() || form.selectedIds.isEmpty()) return
        uiState.value = form.copy(isCreating = true, error = null)
        viewModelScope.launch {
            chatRepository.createThread(CreateThreadRequest(
                type = "group", name = form.name.trim(), participantIds = form.selectedIds.toList(),
                isForum = form.isForum, siteObjectId = form.selectedObjectId,
            ))
                .onSuccess { thread -> uiState.value = uiState.value.copy(isCreating = false, createdThreadId = thread.id) }
                .onFailure { e -> uiState.value = uiState.value.copy(isCreating = false, error = e.message ?: "Не удалось создать группу") }
        }
    }
}
