/*
 * Builds one site object's tab from the outgoing transfer list. load fetches the outgoing
 * transfers and keeps those addressed to the object. It then groups the items of accepted,
 * not-yet-returned transfers by tool.
 */
package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.work.repository.ToolTransferRepository
import app.tools.ui2.ObjectToolsState

@HiltViewModel
class ObjectToolsTabViewModel @Inject constructor(
    internal val repository: ToolTransferRepository
) : ViewModel() {

    private val _state = MutableStateFlow(ObjectToolsState())
    val state: StateFlow<ObjectToolsState> = _state.asStateFlow()

    /**
     * The tab of one site object: the transfers sent to it and what its accepted ones delivered,
     * summed by tool.
     */
    suspend fun load(siteObjectId: String) {
        // load suspends in the caller's coroutine. A failure keeps the last lists and sets error
        // to the exception's message, which can be null, so a failed load may show no error.
        _state.value = _state.value.copy(isLoading = true, error = null)
        // The site filter is applied here, after the whole list arrives.
        repository.loadOutgoing(null)
            .onSuccess { list ->
                val transfers = list.filter { it.toSiteObjectId == siteObjectId }
                // A transfer counts as on site when its status is accepted and its return status
                // is anything else, null included. For example, tool T in two such transfers with
                // quantities 2 and 3 gives one group of 5, named after the first item.
                val onSite = transfers.filter { it.status == "accepted" && it.returnStatus != "accepted" }
                    .flatMap { it.items }
                    .groupBy { it.toolId }
                    .map { (toolId, items) -> app.tools.ui2.DeliveredGroupDto(toolId, items.first().toolName, items.sumOf { it.quantity }) }
                _state.value = _state.value.copy(onSite = onSite, transfers = transfers, isLoading = false)
            }
            .onFailure { e -> _state.value = _state.value.copy(isLoading = false, error = e.message) }
    }

}
