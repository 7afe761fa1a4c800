/*
 * Keeps an InboxCountState of two counts that start at zero. The counts are read through state and
 * written through the internal mutableState.
 */
package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.work.repository.ToolTransferRepository
import app.tools.ui2.InboxCountState

@HiltViewModel
class ToolInboxCountViewModel @Inject constructor(
    internal val repository: ToolTransferRepository
) : ViewModel() {

    private val _state = MutableStateFlow(InboxCountState(0, 0))
    val state: StateFlow<InboxCountState> = _state.asStateFlow()

    /** The state as the first-commit steps write it. */
    internal val mutableState get() = _state

    init {
        viewModelScope.launch {
            // Writes the same zero pair again, so both counts stay at zero until something writes
            // mutableState.
            _state.update { InboxCountState(0, 0) }
        }
    }
}
