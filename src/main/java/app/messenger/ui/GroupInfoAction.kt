/*
 * Returns click handlers for editing a group's name, all working on the view model's shared state:
 * kind 0 starts editing, 1 saves through renameGroup in a coroutine, and any other value leaves
 * edit mode.
 */
package app.messenger.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.messenger.GroupInfoViewModel
import kotlinx.coroutines.launch

/** Действия редактирования названия группы: 0 — начать, 1 — сохранить, иначе — отменить. */
private fun GroupInfoAction(viewModel: GroupInfoViewModel, kind: Int): () -> Unit {
    return {
        when (kind) {
            0 -> {
                // Seeds the draft with the current thread name, or an empty string when no thread
                // is loaded.
                viewModel.state.value = (viewModel.state.value.copy(isEditing = true, editName = viewModel.state.value.thread?.name ?: ""))
            }
            1 -> {
                val name = viewModel.state.value.editName.trim()
                // A name that is blank after trimming starts no rename, and this handler never
                // changes isEditing.
                if (!name.isBlank()) {
                    viewModel.viewModelScope.launch { viewModel.renameGroup(name) }
                }
            }
            else -> {
                viewModel.state.value = viewModel.state.value.copy(isEditing = false)
            }
        }
    }
}
