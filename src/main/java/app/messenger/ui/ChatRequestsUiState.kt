package app.messenger.ui

import app.work.repository.ChatRequestDTO

/**
 * Every field has a default, so ChatRequestsUiState() is the empty, idle state.
 */
data class ChatRequestsUiState(
    val items: List<ChatRequestDTO> = emptyList(),
    val isLoading: Boolean = false,
    val busyId: String? = null,
    val openedThreadId: String? = null,
    val info: String? = null,
    val error: String? = null,
)
