package com.talvitor.work.presentation.components.pickers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.lists.ToolPickerUi
import app.ui.lists.ToolSearchJob
import app.work.repository.ToolKitRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The tool picker component (DI case 111): the warehouse catalog, searched through app/ui/lists/ToolSearchJob. */
@HiltViewModel
class ToolPickerViewModel @Inject constructor(
    internal val repository: ToolKitRepository,
) : ViewModel() {
    val state = MutableStateFlow(ToolPickerUi(emptyList(), false, null))

    private var searchJob: Job? = null

    /** A new search replaces the one still waiting, so only the last typed text is asked for. */
    fun search(query: String?, category: String?, type: String?) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch { ToolSearchJob(this@ToolPickerViewModel, query, category, type) }
    }
}
