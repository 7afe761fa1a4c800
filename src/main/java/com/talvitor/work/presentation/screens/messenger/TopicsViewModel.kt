/*
 * Holds the topic list state for one thread, identified by the "threadId" navigation argument. The
 * imported helpers refreshTopics and saveTopicCoroutine do the loading and saving and can write
 * the state through uiStateFlow. This class sets the loading flag and starts them in
 * viewModelScope, and without a threadId nothing loads on creation.
 */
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
import app.messenger.ui.refreshTopics
import app.messenger.ui.saveTopicCoroutine
import app.work.repository.ChatRepository

@HiltViewModel
class TopicsViewModel @Inject constructor(
    internal val messengerRepository: ChatRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing argument gives an empty string, which init treats as having no thread.
     */
    internal val threadId: String = savedStateHandle["threadId"] ?: ""

    private val _uiState = MutableStateFlow(TopicsUiState("", 0, 0, emptyList(), false, null))
    val uiState: StateFlow<TopicsUiState> = _uiState.asStateFlow()

    /** The state as the first-commit steps (refreshTopics, saveTopicCoroutine, updateTopic) write it. */
    internal val uiStateFlow: MutableStateFlow<TopicsUiState> get() = _uiState

    init {
        if (threadId.isNotEmpty()) {
            loadTopics()
        }
    }

    fun loadTopics() {
        // Set before launching so the screen shows loading at once; nothing in this method clears
        // the flag.
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            refreshTopics()
        }
    }

    /** Creates a topic and reloads the list. */
    fun createTopic(title: String) {
        // Blank titles are ignored; others are trimmed, so "  Shift A " is saved as "Shift A".
        if (title.isBlank()) return
        viewModelScope.launch { saveTopicCoroutine(this@TopicsViewModel, title.trim(), null, "") }
    }
}
