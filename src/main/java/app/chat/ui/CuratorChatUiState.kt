package app.chat.ui

import com.talvitor.work.data.models.ChatSummary

/** The curator's list of support chats. */
data class CuratorChatUiState(
    val chats: List<ChatSummary>,
    val isLoading: Boolean,
    val error: String?,
)
