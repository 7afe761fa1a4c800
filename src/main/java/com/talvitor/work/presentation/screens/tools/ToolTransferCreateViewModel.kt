/*
 * Runs the create-transfer form. start seeds the target object and batch from the route and loads
 * the warehouse inventory, site objects and drivers. The user then picks tools, a target, an
 * optional driver and a comment. Each submit call sends one transfer and appends its id to
 * createdTransferIds. Every update assigns a copy of the current CreateTransferState to the single
 * flow, which is also exposed as a JVM field.
 */
package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.work.repository.ToolTransferRepository
import app.tools.ui2.CreateTransferState
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.remote.dto.tool_transfer.TransferItemIn
import kotlinx.coroutines.launch

@HiltViewModel
class ToolTransferCreateViewModel @Inject constructor(
    val repository: ToolTransferRepository
) : ViewModel() {

    private val _state = MutableStateFlow(
        CreateTransferState(emptyList(), emptySet(), emptyMap(), null, null, "", false, false, null, emptyList()),
    )
    val state: StateFlow<CreateTransferState> = _state.asStateFlow()

    /** The state as the first-commit steps write it (a field for the Java frames). */
    @JvmField
    internal val mutableState: MutableStateFlow<CreateTransferState> = _state

    /** Takes the site object and batch of the route (when given) and loads the warehouse, the site objects and the drivers. */
    fun start(siteObjectId: String?, batchId: String?) {
        // A value already in state wins over the route's, so calling start again does not undo a
        // choice. A blank route value counts as none.
        _state.value = _state.value.copy(toSiteObjectId = _state.value.toSiteObjectId ?: siteObjectId?.takeIf { it.isNotBlank() },
            batchId = _state.value.batchId ?: batchId?.takeIf { it.isNotBlank() }, isLoading = true, error = null)
        viewModelScope.launch {
            // The three loads run one after another, and a failed load keeps the list already
            // shown.
            val inventory = repository.loadInventory(null)
            val sites = repository.loadSiteObjects()
            val drivers = repository.loadDrivers()
            // error is the first failure's message in load order (inventory, then sites, then
            // drivers) and becomes null when all three succeed. For example, if only sites fails,
            // its message shows and the old site list stays.
            _state.value = _state.value.copy(
                isLoading = false,
                warehouseInventory = inventory.getOrDefault(_state.value.warehouseInventory),
                siteObjects = sites.getOrDefault(_state.value.siteObjects),
                drivers = drivers.getOrDefault(_state.value.drivers),
                error = (inventory.exceptionOrNull() ?: sites.exceptionOrNull() ?: drivers.exceptionOrNull())?.message,
            )
        }
    }

    fun toggleTool(toolId: String) {
        val selected = _state.value.selectedToolIds
        _state.value = _state.value.copy(selectedToolIds = if (toolId in selected) selected - toolId else selected + toolId)
    }

    fun setSiteObject(siteObjectId: String) {
        _state.value = _state.value.copy(toSiteObjectId = siteObjectId)
    }

    /** The same driver again sends without a driver. */
    fun setDriver(driverId: String) {
        _state.value = _state.value.copy(driverId = if (_state.value.driverId == driverId) null else driverId)
    }

    fun setComment(comment: String) {
        _state.value = _state.value.copy(comment = comment)
    }

    /** Sends the chosen tools to the chosen site object; the new transfer's id lands in createdTransferIds. */
    fun submit() {
        val current = _state.value
        // Tools are checked before the target, so with neither chosen only the tools message
        // shows.
        if (current.selectedToolIds.isEmpty()) {
            _state.value = current.copy(error = "Выберите инструменты")
            return
        }
        if (current.toSiteObjectId == null) {
            _state.value = current.copy(error = "Выберите объект")
            return
        }
        _state.value = current.copy(isSending = true, error = null)
        viewModelScope.launch {
            // A tool with no entry in quantities is sent with quantity 1.
            val items = current.selectedToolIds.map { TransferItemIn(it, current.quantities[it] ?: 1) }
            // A blank comment is sent as null. On success the form is left as filled, so another
            // submit creates a second transfer with the same tools.
            repository.createTransfer(current.toSiteObjectId, current.batchId, current.driverId, current.comment.takeIf { it.isNotBlank() }, items)
                .onSuccess { t -> _state.value = _state.value.copy(isSending = false, createdTransferIds = _state.value.createdTransferIds + t.id) }
                .onFailure { e -> _state.value = _state.value.copy(isSending = false, error = e.message ?: "Не удалось создать передачу") }
        }
    }
}
