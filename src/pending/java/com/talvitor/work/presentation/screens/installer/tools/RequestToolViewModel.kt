package com.talvitor.work.presentation.screens.installer.tools

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.work.repository.RequestRepository
import app.installer.requesttool.RequestToolUiState

@HiltViewModel
class RequestToolViewModel @Inject constructor(
    private val taskRepository: RequestRepository
) : ViewModel() {

    private val _state = MutableStateFlow(RequestToolUiState())
    val state: StateFlow<RequestToolUiState> = _state.asStateFlow()
}
