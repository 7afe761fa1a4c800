/*
 * Maps an action kind to view model calls so one class can back several buttons. Kinds 0 and 2
 * reset the query and reload, and kind 1 only resets. Kinds 3 and 4 launch coroutines over the
 * selected ids, and any other kind clears the selection.
 */
package app.curator.photos

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel
import kotlinx.coroutines.launch

class ViewModelActions(
    private val viewModel: CuratorPhotosViewModel,
    private val actionKind: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionKind) {
            0 -> { viewModel.resetQuery(); viewModel.loadPhotos() }
            1 -> viewModel.resetQuery()
            2 -> { viewModel.resetQuery(); viewModel.loadPhotos() }
            // toList takes a snapshot of the ids before launching, so later selection changes
            // don't alter what the coroutine gets. An empty selection launches nothing.
            3 -> { val list = viewModel.mutableState.value.selectedPhotoIds.toList(); if (list.isNotEmpty()) viewModel.viewModelScope.launch(block = ApproveSelectedPhotosAction(viewModel, list)) }
            // Sends the selected photos back with a fixed reason
            4 -> { val reason = "На переделку"; if (reason.isBlank()) viewModel.mutableState.value = viewModel.mutableState.value.copy(errorMessage = "Введите причину") else { val list = viewModel.mutableState.value.selectedPhotoIds.toList(); if (list.isNotEmpty()) viewModel.viewModelScope.launch(block = RejectPhotosEffect(viewModel, list, reason)) } }
            else -> viewModel.clearSelection()
        }
    }
}
