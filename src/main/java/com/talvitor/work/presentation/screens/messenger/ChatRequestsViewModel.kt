/*
 * Starts the chat-requests state as loading and passes the view model itself to loadRequestsJob2
 * in a coroutine tied to the view model's lifetime, which is cancelled when the view model is
 * cleared. state is the same mutable flow as mutableState, so readers can also write it.
 */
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
import app.messenger.ui.loadRequestsJob2

@HiltViewModel
class ChatRequestsViewModel @Inject constructor(
    val repository: ChatRepository
) : ViewModel() {

    // Starts empty and in the loading state
    @JvmField val mutableState = MutableStateFlow(ChatRequestsUiState(isLoading = true))
    val state: MutableStateFlow<ChatRequestsUiState> = mutableState

    init {
        viewModelScope.launch {
            loadRequestsJob2(this@ChatRequestsViewModel)
        }
    }
}
