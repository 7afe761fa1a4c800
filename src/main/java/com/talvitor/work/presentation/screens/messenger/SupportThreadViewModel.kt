package com.talvitor.work.presentation.screens.messenger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.work.repository.ChatRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The user's way into support (route `messenger/support`): finds (or has the server open) the
 * user's support thread; the screen then opens it as a conversation.
 */
class SupportThreadViewModel(private val repository: ChatRepository) : ViewModel() {
    private val _resolvedThreadId = MutableStateFlow<String?>(null)
    val resolvedThreadId: StateFlow<String?> = _resolvedThreadId.asStateFlow()

    /** Null while connecting; the reason once connecting failed. */
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    init {
        retry()
    }

    fun retry() {
        _errorMessage.value = null
        viewModelScope.launch {
            repository.getSupportThread()
                .onSuccess { _resolvedThreadId.value = it.id }
                .onFailure { _errorMessage.value = "Не удалось подключиться к поддержке" }
        }
    }
}
