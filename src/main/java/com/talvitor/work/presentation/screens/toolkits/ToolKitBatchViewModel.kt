/*
 * Drives the screen for one tool-kit batch. It reads the batch id from the navigation arguments,
 * loads the batch when created and keeps every screen value in one ToolKitBatchUiState flow. Bulk
 * actions send the selected kit ids to the repository and reload on success, while the step
 * overload and the photo upload handle their own flags. Separate flags mark work in flight:
 * loading, busy, processing and uploadingPhoto. Each path clears the error fields it writes before
 * it starts: error for loads, steps and uploads, bulkError for bulk actions.
 */
package com.talvitor.work.presentation.screens.toolkits

import actions.ToolKitBulkAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.work.repository.ToolKitRepository
import app.toolkit.ToolKitBatchUiState

@HiltViewModel
class ToolKitBatchViewModel @Inject constructor(
    internal val repository: ToolKitRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException when the route has no batchId, so the view model
     * cannot be built without one.
     */
    internal val batchId: String = checkNotNull(savedStateHandle["batchId"])

    private val _state = MutableStateFlow(
        ToolKitBatchUiState(null, false, false, null, null, false, emptySet(), null),
    )
    val state: StateFlow<ToolKitBatchUiState> = _state.asStateFlow()

    /** The state as the first-commit steps write it. */
    internal val mutableState get() = _state

    init {
        loadBatch()
    }

    fun loadBatch() {
        viewModelScope.launch {
            // Both error fields are cleared before the request so a stale message does not sit
            // next to fresh data. message is left alone, so a bulk action's result text survives
            // the reload that the action triggers.
            _state.update { it.copy(loading = true, error = null, bulkError = null) }
            repository.getBatch(batchId)
                .onSuccess { snapshot ->
                    _state.update {
                        // Each successful load replaces the selection with
                        // kitsAvailableForAction(snapshot). Kits the user toggled off are
                        // therefore selected again after any reload, including the reload after a
                        // bulk action.
                        it.copy(
                            loading = false,
                            batch = snapshot,
                            selectedKitIds = kitsAvailableForAction(snapshot),
                            error = null,
                        )
                    }
                }
                .onFailure { error ->
                    _state.update {
                        // A failed load keeps the previous batch in state; only loading and error
                        // change.
                        it.copy(
                            loading = false,
                            error = error.message ?: "Не удалось загрузить пакет",
                        )
                    }
                }
        }
    }

    fun setSearchQuery(value: String?) {
        _state.update { it.copy(searchQuery = value) }
    }

    fun clearError() {
        _state.update { it.copy(error = null, bulkError = null) }
    }

    fun onAction(action: ToolKitBulkAction) {
        viewModelScope.launch {
            // The selection is read when the coroutine runs. An empty selection only sets
            // bulkError and never raises busy.
            val selected = _state.value.selectedKitIds.toList()
            if (selected.isEmpty()) {
                _state.update { it.copy(bulkError = "Выберите хотя бы один комплект") }
                return@launch
            }

            _state.update { it.copy(busy = true, error = null, bulkError = null) }
            // The when has no else branch, so it must cover every ToolKitBulkAction value; a new
            // value needs a branch here or this stops compiling.
            val result = when (action) {
                ToolKitBulkAction.DISPATCH -> repository.bulkDispatchBatch(batchId, selected)
                ToolKitBulkAction.RECEIVE -> repository.bulkReceiveBatch(batchId, selected)
                ToolKitBulkAction.RETURN -> repository.bulkReturnBatch(batchId, selected)
                ToolKitBulkAction.CANCEL -> repository.bulkCancelBatch(batchId, selected)
            }

            result
                .onSuccess { action ->
                    _state.update { it.copy(busy = false, message = action.message, error = null, bulkError = null) }
                    // The reload then resets loading and the selection as loadBatch does.
                    loadBatch()
                }
                .onFailure { error ->
                    _state.update {
                        it.copy(
                            busy = false,
                            error = null,
                            bulkError = error.message ?: "Не удалось выполнить действие",
                            message = null,
                        )
                    }
                }
        }
    }

    /**
     * Runs one of the batch's steps (a reload, an accept); a failed Result shows its message, any
     * other outcome reloads the batch.
     */
    fun onAction(step: suspend (kotlinx.coroutines.CoroutineScope) -> Any?) {
        viewModelScope.launch {
            _state.update { it.copy(processing = true, error = null) }
            // The step gets this coroutine's scope, so work it launches there is cancelled with
            // the view model.
            val outcome = step(this)
            // Only a failed Result counts as a failure. For example, a step that returns Unit or
            // null leaves failure null and reloads the batch.
            val failure = (outcome as? Result<*>)?.exceptionOrNull()
            _state.update { it.copy(processing = false, error = failure?.let { e -> e.message ?: "Не удалось выполнить действие" }) }
            if (failure == null) loadBatch()
        }
    }

    fun toggleKit(kitId: String) {
        // Toggles set membership: an id already in the set is removed and any other id is added,
        // with no check that it belongs to the batch.
        _state.update { it.copy(selectedKitIds = if (kitId in it.selectedKitIds) it.selectedKitIds - kitId else it.selectedKitIds + kitId) }
    }

    /** Puts a line among those the partial accept takes, or takes it out. */
    fun toggleAccept(itemId: String) {
        _state.update { it.copy(selectedAcceptIds = if (itemId in it.selectedAcceptIds) it.selectedAcceptIds - itemId else it.selectedAcceptIds + itemId) }
    }

    /** Attaches a photo to the batch. */
    fun uploadPhoto(file: java.io.File) {
        viewModelScope.launch {
            _state.update { it.copy(uploadingPhoto = true, error = null) }
            // On success the returned batch replaces the shown one without a reload.
            // pendingPhotoUrl takes its last photo, or null when the photo list is empty.
            repository.uploadBatchPhoto(batchId, file)
                .onSuccess { batch -> _state.update { it.copy(uploadingPhoto = false, batch = batch, pendingPhotoUrl = batch.photos.lastOrNull()) } }
                .onFailure { e -> _state.update { it.copy(uploadingPhoto = false, error = e.message ?: "Не удалось загрузить фото") } }
        }
    }
}
