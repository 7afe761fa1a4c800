package com.talvitor.work.presentation.screens.messenger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.messenger.ui.ChatRequestsUiState
import app.work.repository.ChatRepository

@HiltViewModel
class ChatRequestsViewModel @Inject constructor(
    private val repository: ChatRepository
) : ViewModel() {

    // Starts empty and in the loading state
    private val _state = MutableStateFlow(ChatRequestsUiState(null, null, emptyList(), null, true, null))
    val state: StateFlow<ChatRequestsUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            _state.value = ChatRequestsUiState(null, null, repository.getChatRequests(), null, false, null)
        }
    }
}
