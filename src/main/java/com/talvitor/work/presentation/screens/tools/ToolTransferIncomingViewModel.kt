/*
 * Starts LoadIncomingTransfers with this view model once, on creation. The IncomingState starts
 * empty and not loading, and with no public state property it is reachable only through the
 * internal mutableState.
 */
package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.work.repository.ToolTransferRepository
import app.tools.ui2.IncomingState
import app.tools.ui2.LoadIncomingTransfers

@HiltViewModel
class ToolTransferIncomingViewModel @Inject constructor(
    internal val repository: ToolTransferRepository
) : ViewModel() {

    private val _state = MutableStateFlow(IncomingState(emptyList(), false, null))

    /** The state as the first-commit steps write it. */
    internal val mutableState get() = _state

    init {
        viewModelScope.launch {
            LoadIncomingTransfers(this@ToolTransferIncomingViewModel)
        }
    }
}
