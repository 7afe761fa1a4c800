package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.ToolTransferRepository
import app.tools.ui2.DetailState

@HiltViewModel
class ToolTransferDetailViewModel @Inject constructor(
    private val repository: ToolTransferRepository
) : ViewModel() {

    /**
     * The state starts empty and not loading.
     */
    private val _state = MutableStateFlow(DetailState(null, false, false, null, false))
    val state: StateFlow<DetailState> = _state.asStateFlow()

    /**
     * The transfer id is passed in rather than read from navigation arguments, so the screen must
     * call this method.
     */
    fun loadTransfer(transferId: String) {
        viewModelScope.launch {
        }
    }
}
