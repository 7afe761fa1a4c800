package app.messenger.ui

import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.SupportRequestDTO
import com.talvitor.work.data.models.ThreadDTO

/**
 * Immutable snapshot of one conversation screen. No field has a default, so every value must be
 * passed, and changes go through copy so observers receive a new object.
 */
data class ConversationUiState(
    val thread: ThreadDTO?,
    val messages: List<MessengerMessageDTO>,
    val messageText: String,
    val selectedPhotoUris: List<String>,
    val currentUserId: String,
    val isLoading: Boolean,
    val isSending: Boolean,
    val isUploadingPhoto: Boolean,
    val hasMoreMessages: Boolean,
    val isLoadingOlder: Boolean,
    val isRecordingVoice: Boolean,
    val voiceRecordingDurationMs: Long,
    val replyingTo: MessengerMessageDTO?,
    val editingMessage: MessengerMessageDTO?,
    val isMuted: Boolean,
    val typingUserName: String?,
    val transcribingMessageIds: Set<String>,
    val aiSummary: String?,
    val aiSummaryLoading: Boolean,
    val infoMessage: String?,
    val mentionCandidates: List<String>,
    val supportRequest: SupportRequestDTO?,
    val supportActionInProgress: Boolean,
    val error: String?
)
