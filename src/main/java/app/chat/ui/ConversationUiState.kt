/*
 * Holds one immutable snapshot of a conversation screen. Handlers replace it through copy and
 * change only the fields they touch, such as messageText or isSending.
 */
package app.chat.ui

import android.net.Uri
import com.talvitor.work.data.models.ChatMessageDTO

data class ConversationUiState(
    val ticketId: String,
    val messages: List<ChatMessageDTO>,
    val messageText: String,
    val replyingTo: ChatMessageDTO?,
    val selectedPhotoUri: Uri?,
    val isUploadingPhoto: Boolean,
    val isLoading: Boolean,
    val isSending: Boolean,
    val isRecordingVoice: Boolean,
    val voiceRecordingDurationMs: Long,
    val errorMessage: String?
)
