package com.talvitor.work.presentation.screens.messenger

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.messenger.ui.TopicsUiState
import app.work.repository.ChatRepository

@HiltViewModel
class TopicsViewModel @Inject constructor(
    private val messengerRepository: ChatRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val threadId: String = savedStateHandle["threadId"] ?: ""

    private val _uiState = MutableStateFlow(TopicsUiState("", 0, 0, emptyList(), false, null))
    val uiState: StateFlow<TopicsUiState> = _uiState.asStateFlow()

    init {
        if (threadId.isNotEmpty()) {
            loadTopics()
        }
    }

    fun loadTopics() {
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            runCatching { messengerRepository.getTopics(threadId) }
                .onSuccess { response ->
                    _uiState.value = _uiState.value.copy(topics = response.items, isLoading = false)
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(error = e.message ?: "Не удалось загрузить результаты", isLoading = false)
                }
        }
    }

    /** The thread's name and its member counts for the header. */
    fun loadThread() {
        viewModelScope.launch {
            messengerRepository.getThread(threadId).onSuccess { thread ->
                _uiState.value = _uiState.value.copy(
                    threadName = thread.displayName.ifBlank { thread.name ?: "" },
                    participantsCount = thread.participants.size,
                    onShiftCount = thread.participants.count { it.onShift },
                )
            }
        }
    }

    /** Creates a topic and reloads the list. */
    fun createTopic(title: String) {
        if (title.isBlank()) return
        viewModelScope.launch {
            messengerRepository.createTopic(threadId, title.trim())
                .onSuccess { loadTopics() }
                .onFailure { e -> _uiState.value = _uiState.value.copy(error = e.message ?: "Не удалось создать тему") }
        }
    }

    init {
        if (threadId.isNotEmpty()) loadThread()
    }
}
