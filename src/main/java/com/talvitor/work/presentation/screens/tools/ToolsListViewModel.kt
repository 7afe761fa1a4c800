/*
 * Shows the tool room. load reads active transactions, returned transactions and the tool list,
 * while returnTool and openTool act on single entries. Every write assigns a copy of the current
 * ToolsListUiState.
 */
package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.RequestHandler
import app.tools.ui2.ToolsListUiState

@HiltViewModel
class ToolsListViewModel @Inject constructor(
    private val repository: RequestHandler,
) : ViewModel() {

    private val _state = MutableStateFlow(
        ToolsListUiState(
            isLoading = false,
            activeTools = emptyList(),
            returnedTools = emptyList(),
            error = null,
        ),
    )
    val state: StateFlow<ToolsListUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            load()
        }
    }

    /** Loads the issued and returned tools and every tool of the tool room. */
    suspend fun load() {
        _state.value = _state.value.copy(isLoading = true, error = null)
        // The three requests run one after another, and each list keeps what was shown when its
        // request fails.
        val active = repository.getTransactions("active")
        val returned = repository.getTransactions("returned")
        val tools = repository.getTools(null, null)
        _state.value = _state.value.copy(
            isLoading = false,
            activeTools = active.getOrDefault(_state.value.activeTools),
            returnedTools = returned.getOrDefault(_state.value.returnedTools),
            tools = tools.getOrDefault(_state.value.tools),
            error = (active.exceptionOrNull() ?: returned.exceptionOrNull() ?: tools.exceptionOrNull())?.let {
                // error is the first failure in the order active, returned, tools, with a fallback
                // text when that failure has no message. It is null when all three succeed.
                it.message ?: "Не удалось загрузить инструменты"
            },
        )
    }

    fun refresh() {
        viewModelScope.launch { load() }
    }

    /** Takes an issued tool back from the installer, then reloads the lists. */
    fun returnTool(transactionId: String, condition: String = "good", comment: String? = null) {
        viewModelScope.launch {
            // condition defaults to good. On success the whole list is reloaded, not only the
            // returned entry.
            repository.returnTool(transactionId, condition, comment)
                .onSuccess { load() }
                .onFailure { _state.value = _state.value.copy(error = it.message ?: "Не удалось принять инструмент") }
        }
    }

    /** Shows the issues and returns of one tool; the same tool again hides them. */
    fun openTool(toolId: String) {
        // Opening the tool that is already open closes it and drops its transactions.
        if (_state.value.openedToolId == toolId) {
            _state.value = _state.value.copy(openedToolId = null, toolTransactions = emptyList())
            return
        }
        // The old tool's transactions are cleared before the request, so they are not shown under
        // the new tool. A failure sets error to the exception's message, which may be null.
        _state.value = _state.value.copy(openedToolId = toolId, toolTransactions = emptyList())
        viewModelScope.launch {
            repository.getToolTransactions(toolId)
                .onSuccess { _state.value = _state.value.copy(toolTransactions = it) }
                .onFailure { _state.value = _state.value.copy(error = it.message) }
        }
    }
}
