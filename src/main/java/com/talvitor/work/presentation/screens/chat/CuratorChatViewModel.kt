/*
 * Loads the curator's chat list into a StateFlow and fetches it again on a timer for as long as
 * the ViewModel lives.
 */
package com.talvitor.work.presentation.screens.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.ui.CuratorChatUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.ChatApi2 as ChatRepository

@HiltViewModel
class CuratorChatViewModel @Inject constructor(
    private val chatRepository: ChatRepository
) : ViewModel() {

    private val _state = MutableStateFlow(CuratorChatUiState(emptyList(), false, null))
    val state: StateFlow<CuratorChatUiState> = _state.asStateFlow()

    private var loadJob: Job? = null

    init {
        refresh(silent = false)
        loadJob?.cancel()
        // Background refresh of the chat list while the screen is alive
        loadJob = viewModelScope.launch {
            // One cycle is 1 s, a silent refresh, then 5 s, so after the first load the list is
            // fetched about every 6 s; refresh does not wait for its fetch to finish.
            while (true) {
                delay(1000)
                refresh(silent = true)
                delay(5000)
            }
        }
    }

    fun refresh(silent: Boolean) {
        // Silent refreshes leave isLoading untouched, so the polling never shows a loading state.
        if (!silent) {
            _state.value = _state.value.copy(isLoading = true)
        }
        viewModelScope.launch {
            val chats = chatRepository.getChats()
            _state.value = _state.value.copy(chats = chats, isLoading = false)
        }
    }

    override fun onCleared() {
        loadJob?.cancel()
    }
}
