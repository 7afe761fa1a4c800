package app.messenger.ui

import app.session.PreferencesStore
import app.work.repository.ChatRepository
import app.work.repository.SessionStore
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.SupportRequestDTO
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.data.models.User
import com.talvitor.work.data.remote.websocket.WsEvent
import com.talvitor.work.presentation.screens.messenger.ConversationScreenState
import kotlinx.coroutines.flow.Flow

/** The conversation's state and repository as the voice step names them. */
typealias MessengerUiState = ConversationScreenState
typealias MessengerRepository = ChatRepository

/** A file sent with a message: its URL on the server and its name. */
data class Attachment(val url: String, val fileName: String?)

/** The socket's events of the user's threads, as the conversation's collector reads them. */
class WsEventSource(val events: Flow<WsEvent>)

// The conversation state's fields under the names the first-commit steps give them: loading is
// isLoading, canLoadMore is hasMoreMessages, loadingMore is isLoadingOlder, voiceDurationMs is
// voiceRecordingDurationMs, messageText / messageEditingDraft is inputText, messageEditingTarget is
// editingMessage, actionStatus is shown as infoMessage.

fun ConversationScreenState.copy(loading: Boolean, error: String?): ConversationScreenState =
    copy(isLoading = loading, error = error)

fun ConversationScreenState.copy(messages: List<MessengerMessageDTO>, loading: Boolean, canLoadMore: Boolean, error: String?): ConversationScreenState =
    copy(messages = messages, isLoading = loading, hasMoreMessages = canLoadMore, error = error)

fun ConversationScreenState.copy(messages: List<MessengerMessageDTO>, canLoadMore: Boolean, loadingMore: Boolean): ConversationScreenState =
    copy(messages = messages, hasMoreMessages = canLoadMore, isLoadingOlder = loadingMore)

fun ConversationScreenState.copy(loadingMore: Boolean): ConversationScreenState = copy(isLoadingOlder = loadingMore)

fun ConversationScreenState.copy(isRecordingVoice: Boolean, voiceDurationMs: Long): ConversationScreenState =
    copy(isRecordingVoice = isRecordingVoice, voiceRecordingDurationMs = voiceDurationMs)

fun ConversationScreenState.copy(voiceDurationMs: Long): ConversationScreenState = copy(voiceRecordingDurationMs = voiceDurationMs)

fun ConversationScreenState.copy(messageText: String): ConversationScreenState = copy(inputText = messageText)

fun ConversationScreenState.copy(messageEditingDraft: String, replyTo: MessengerMessageDTO?, messageEditingTarget: MessengerMessageDTO?): ConversationScreenState =
    copy(inputText = messageEditingDraft, replyTo = replyTo, editingMessage = messageEditingTarget)

fun ConversationScreenState.copy(isMuted: Boolean, actionStatus: String?, error: String?): ConversationScreenState =
    copy(isMuted = isMuted, infoMessage = actionStatus, error = error)

fun ConversationScreenState.copy(supportActionInProgress: Boolean, supportRequest: SupportRequestDTO?, actionStatus: String?): ConversationScreenState =
    copy(supportActionInProgress = supportActionInProgress, supportRequest = supportRequest, infoMessage = actionStatus)

/** A message's delivery state under the names the send steps use (status, deliveryStatus). */
fun MessengerMessageDTO.copy(status: String): MessengerMessageDTO = copy(syncStatus = status)

@JvmName("copyDeliveryStatus")
fun MessengerMessageDTO.copy(deliveryStatus: String?): MessengerMessageDTO = copy(syncStatus = deliveryStatus)

fun MessengerMessageDTO.getId(): String = id

/** A support request's id, and where it was opened (its thread), as the request actions name them. */
val SupportRequestDTO.requestId: String get() = id
val SupportRequestDTO.source: String get() = threadId

/** The signed-in user's id as the draft step reads it from the session's preferences. */
fun PreferencesStore.getInstance(): String? = currentUserId()

/** The signed-in user as stored at sign-in. */
fun SessionStore.getCurrentUser(): Result<User?> = Result.success(storage.getUser())

/** A thread whose messages are grouped in topics, or the support chat. */
fun ThreadDTO.isSupport(): Boolean = isSupport

/** The album and day rows of the conversation list, as the list steps name them. */
typealias Album = ChatItem.Album
typealias DateHeader = ChatItem.DateHeader
