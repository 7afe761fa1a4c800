/*
 * Shows a paged list of tool transactions for the curator, filtered by status (all, issued or
 * returned). A filter change stores the chosen filter, turns it into the server's status string
 * and reloads. reloadTasks repeats the same load from the stored filter and search.
 */
package com.talvitor.work.presentation.screens.curator.tools

import app.ui.composables.CuratorToolsState
import app.ui.composables.StatusFilter
import app.work.repository.RequestHandler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CuratorToolsViewModel @Inject constructor(
    private val curatorRepository: RequestHandler
) : ViewModel() {

    private val _state = MutableStateFlow(
        CuratorToolsState(false, emptyList(), emptyList(), emptyList(), StatusFilter.ALL, null, 1, 1, 0, null)
    )
    val uiState = _state.asStateFlow()

    init {
        loadTasks(null, null)
    }


    fun setStatusFilter(filter: StatusFilter) {
        _state.value = _state.value.copy(statusFilter = filter)
        // ALL sends no status, so every transaction is asked for. This mapping is repeated in
        // reloadTasks, and both copies must stay alike.
        val status = when (filter) {
            StatusFilter.ALL -> null
            StatusFilter.ISSUED -> "issued"
            StatusFilter.RETURNED -> "returned"
        }
        loadTasks(status, _state.value.search)
    }

    fun loadTasks(status: String?, search: String?) {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null)
            // Missing paging fields fall back to a single page. Example: 12 items with no counts
            // show as page 1 of 1 with 12 items. Each call runs on its own, so the last response
            // to arrive is the one that stays.
            curatorRepository.getTransactionsPage(status, search)
                .onSuccess { page ->
                    _state.value = _state.value.copy(isLoading = false, items = page.items, page = page.page ?: 1,
                        totalPages = page.totalPages ?: 1, totalItems = page.totalItems ?: page.items.size)
                }
                .onFailure { e -> _state.value = _state.value.copy(isLoading = false, error = e.message ?: "Не удалось загрузить инструменты") }
        }
    }

    fun reloadTasks() {
        val status = when (_state.value.statusFilter) {
            StatusFilter.ALL -> null
            StatusFilter.ISSUED -> "issued"
            StatusFilter.RETURNED -> "returned"
        }
        loadTasks(status, _state.value.search)
    }
}
