/*
 * Creates a group thread from the form in the view model's scope, then clears isCreating on both
 * outcomes and sets either createdThreadId or the error message.
 */
package app.messenger.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel
import kotlinx.coroutines.launch

private fun createGroup(viewModel: CreateGroupViewModel, form: CreateGroupUiState) {
    viewModel.viewModelScope.launch {
        viewModel.repository.createThread(
            type = "group",
            name = form.name.trim().takeIf { it.isNotBlank() },
            memberIds = form.selectedIds.toList(),
            isForum = form.isForum,
            objectId = form.selectedObjectId,
        ).onSuccess { thread ->
            viewModel.state.value = viewModel.state.value.copy(
                isCreating = false,
                createdThreadId = thread.id,
            )
        }.onFailure { error ->
            viewModel.state.value = viewModel.state.value.copy(
                isCreating = false,
                error = error.message,
            )
        }
    }
}
