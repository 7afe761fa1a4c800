package app.chat.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.talvitor.work.data.models.ChatMessageDTO

/** A chat photo loaded from [url]. */
@Composable
fun PhotoImage(url: String, contentDescription: String, modifier: Modifier, contentScale: ContentScale) =
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)

/** One of the user's own messages in the support chat. */
@Composable
fun MessageBubble(message: ChatMessageDTO, onImageClick: (String) -> Unit) =
    ChatMessageBubble(null, true, message, onImageClick, message.text.orEmpty())()

/** A message of the support in the chat, with its photo or voice note. */
@Composable
fun AttachmentBubble(message: ChatMessageDTO, onPhotoClick: (String) -> Unit) =
    ChatMessageBubble("Поддержка", false, message, onPhotoClick, message.text.orEmpty())()

/**
 * The chat's input bar: the attached photo with its remove button, the attach button, the text
 * field and send, or the voice note control (recording: its length, cancel, stop and send).
 */
@Composable
fun ChatInputBar(
    messageText: String,
    onMessageTextChange: (String) -> Unit,
    onSendMessage: () -> Unit,
    onAttachPhoto: () -> Unit,
    selectedPhotoUri: Uri?,
    onRemoveSelectedPhoto: () -> Unit,
    isSending: Boolean,
    isUploadingPhoto: Boolean,
    isRecordingVoice: Boolean,
    voiceRecordingDurationMs: Long,
    onStartVoiceRecording: () -> Unit,
    onStopVoiceRecording: () -> Unit,
    onCancelVoiceRecording: () -> Unit,
) = ChatAttachmentContent(
    audioUri = selectedPhotoUri,
    compact = isRecordingVoice,
    durationMillis = voiceRecordingDurationMs,
    onPlayClick = onStopVoiceRecording,
    onSeekClick = onCancelVoiceRecording,
    onDeleteClick = onRemoveSelectedPhoto,
    isUploadingPhoto = isUploadingPhoto,
    isRecording = isSending,
    onActionClick = onAttachPhoto,
    value = messageText,
    onTextChange = onMessageTextChange,
    onSecondaryClick = onSendMessage,
    onRetryClick = onStartVoiceRecording,
)

/** The input bar with a photo attached. */
@Composable
fun PhotoMessage(
    text: String, onTextChange: (String) -> Unit, onAction: () -> Unit, onSecondaryAction: () -> Unit, imageUri: Uri?, onImageAction: () -> Unit,
    enabled: Boolean, selected: Boolean, visible: Boolean, timeoutMillis: Long, onStartAction: () -> Unit, onStopAction: () -> Unit, onCancelAction: () -> Unit,
) = ChatInputBar(text, onTextChange, onAction, onSecondaryAction, imageUri, onImageAction, enabled, selected, visible, timeoutMillis, onStartAction, onStopAction, onCancelAction)

/** The input bar without a photo (the attachment is removed). */
@Composable
fun MessageAttachment(
    text: String, onTextChange: (String) -> Unit, onAction: () -> Unit, onSecondaryAction: () -> Unit, imageUri: Uri?, onImageAction: () -> Unit,
    enabled: Boolean, selected: Boolean, visible: Boolean, timeoutMillis: Long, onStartAction: () -> Unit, onStopAction: () -> Unit, onCancelAction: () -> Unit,
) = ChatInputBar(text, onTextChange, onAction, onSecondaryAction, null, onImageAction, enabled, selected, visible, timeoutMillis, onStartAction, onStopAction, onCancelAction)

/** The photo of [message] alone; a tap gives its URL to [onClick]. Nothing for a message without a photo. */
@Composable
fun PhotoMessage(message: ChatMessageDTO, onClick: (String) -> Unit) {
    val url = message.photoUrl ?: return
    PhotoImage(url, "Фото", Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable { onClick(url) }, ContentScale.Crop)
}
