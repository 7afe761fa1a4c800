package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.work.repository.ToolTransferRepository
import app.tools.ui2.IncomingState

@HiltViewModel
class ToolTransferIncomingViewModel @Inject constructor(
    private val repository: ToolTransferRepository
) : ViewModel() {

    /**
     * The state starts with an empty list, not loading and no error.
     */
    private val _state = MutableStateFlow(IncomingState(emptyList(), false, null))

    init {
        viewModelScope.launch {
        }
    }
}
