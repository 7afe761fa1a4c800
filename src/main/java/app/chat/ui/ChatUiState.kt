/*
 * Holds the whole chat screen state as one immutable value; the helpers here change it only by
 * writing a copy() back to the view model.
 */
package app.chat.ui

import android.net.Uri
import com.talvitor.work.data.models.ChatMessageDTO

data class ChatUiState(val messages: List<ChatMessageDTO>, val messageText: String, val selectedPhotoUri: Uri?, val isUploadingPhoto: Boolean, val isLoading: Boolean, val isSending: Boolean, val isLoadingOlder: Boolean, val hasMoreMessages: Boolean, val isRecordingVoice: Boolean, val voiceRecordingDurationMs: Long, val errorMessage: String?)
