/*
 * Fetches contacts and then objects one after the other, writing each successful list into
 * uiState; a failed fetch leaves that field unchanged.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel

internal suspend fun CreateGroupViewModel.loadContacts() {
    chatRepository.getContacts().onSuccess { items ->
        uiState.value = uiState.value.copy(contacts = items)
    }
    objectService.getObjects().onSuccess { items ->
        uiState.value = uiState.value.copy(objects = items)
    }
}
