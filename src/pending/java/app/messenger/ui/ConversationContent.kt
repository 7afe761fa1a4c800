/*
 * Lays out an open conversation as a single column from top to bottom. Optional support and pinned
 * cards come first, then the message list taking the spare height, then the mention, reply,
 * suggestion and attachment bars, and last the input bar. Most content is read from uiState's
 * current value, while the background and input styling come from the thread parameter rather than
 * state.thread. Actions go straight to ConversationViewModel methods. The attachment and camera
 * launchers and tabState are used only from input bar callbacks.
 */
package app.messenger.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

@Composable
private fun ConversationContent(
    padding: PaddingValues,
    thread: AskError,
    currentUserId: String,
    uiState: State<ConversationUiState>,
    viewModel: ConversationViewModel,
    listState: LazyLayoutConfig,
    messages: List<MessengerMessageDTO>,
    isExpanded: Boolean,
    searchState: State<String>,
    selectionState: State<Boolean>,
    scope: CoroutineScope,
    context: Context,
    attachmentLauncher: PermissionLauncher,
    cameraLauncher: PermissionLauncher,
    tabState: MutableState<Int>,
) {

    // One snapshot per composition keeps all the checks below on the same state.
    val state = uiState.value
    Column(Modifier.fillMaxSize().padding(padding)) {

        state.supportRequest?.let { supportRequest ->
            SupportRequestCard(
                request = supportRequest,
                canAct = viewModel.canAct(),
                isBusy = state.supportActionInProgress,
                onAccept = { viewModel.acceptSupportRequest(null, "Готов помочь.") },
                onRefuse = { viewModel.refuseSupportRequest(null) },
                onDismiss = { viewModel.clearInfo() },
            )
        }

        // Only shown when the thread has non-blank pinned text; null or blank text shows nothing.
        state.thread?.pinnedMessageText?.takeIf(String::isNotBlank)?.let { text ->
            Surface(color = AppColorsLocal.current.I) {
                PinnedMessageCard(text = text, viewModel = viewModel)
            }
            HorizontalDivider(
                color = AppColorsLocal.current.B.copy(alpha = 0.4f),
            )
        }

        // weight(1f) lets the messages take whatever height the cards above and bars below leave
        // free.
        ConversationBackground(
            background = thread.background,
            modifier = Modifier.weight(1f).fillMaxWidth(),
        ) {
            ConversationMessages(
                listState = listState,
                uiState = uiState,
                messages = messages,
                viewModel = viewModel,
                currentUserId = currentUserId,
                thread = thread,
                isExpanded = isExpanded,
                searchState = searchState,
                selectionState = selectionState,
                scope = scope,
            )
        }

        // The same condition is passed to MessageInputBar as isMentionPickerVisible, so the picker
        // and the input bar agree.
        if (state.mentionCandidates.isNotEmpty()) {
            Surface(Modifier.fillMaxWidth(), color = AppColorsLocal.current.r) {
                ConversationMentionPicker(
                    participants = state.mentionCandidates,
                    query = state.mentionQuery,
                    onQueryChanged = viewModel::updateMentionQuery,
                    onSelected = viewModel::selectMention,
                    onDismiss = viewModel::dismissMentions,
                )
            }
        }

        AnimatedVisibility(
            visible = state.replyingTo != null,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            ReplyPreviewBar(uiState = uiState, viewModel = viewModel)
        }

        // This is recomputed only when the message list or user id changes. Example: other user
        // says "hi", other user sends a blank message, then the user says "ok"; the result is the
        // "hi" message.
        val lastIncomingMessage = remember(state.messages, currentUserId) {
            state.messages.lastOrNull { message ->
                message.senderId != currentUserId && !message.text.isNullOrBlank()
            }
        }

        val threadId = state.thread?.id
        val isSupportThread = state.thread?.isSupport() == true

        // An empty user id counts as having no own message, so the topic picker can show.
        val hasOwnMessage = remember(state.messages, currentUserId) {
            currentUserId.isNotBlank() && state.messages.any { it.senderId == currentUserId }
        }
        // Topic suggestions for a support thread that the user has not written in yet
        if (isSupportThread && !hasOwnMessage && !state.isLoading) {
            TopicPicker { viewModel.selectTopic(it.id) }
        }

        lastIncomingMessage?.let { message ->
            if (threadId != null && !state.isLoading && !isSupportThread) {
                SmartRepliesBar(
                    threadId = threadId,
                    sourceMessageId = message.id,
                    sourceText = message.text,
                    sourceSenderName = message.senderName,
                    sourceSenderRole = message.senderRole,
                    onSelected = { viewModel.updateText(it) },
                )
            }
        }

        AnimatedVisibility(visible = state.pendingAttachments.isNotEmpty()) {
            AttachmentsPreviewBar(uiState = uiState, viewModel = viewModel)
        }

        // This reads state.pinnedMessage, a separate source from the pinnedMessageText card at the
        // top, so both may show at once.
        AnimatedVisibility(visible = state.pinnedMessage != null) {
            PinnedMessageCard(text = state.pinnedMessage?.text.orEmpty(), viewModel = viewModel)
        }

        // Without keys, remember keeps one lambda across recompositions. It sets the tab to index
        // 1.
        val onOpenTab = remember { { tabState.value = 1 } }

        MessageInputBar(
            text = state.messageText,
            onTextChange = viewModel::updateText,
            onSend = { viewModel.sendMessage(context, uiState.value) },
            onPickAttachment = { attachmentLauncher.launch() },
            onTakePhoto = { cameraLauncher.launch() },
            onOpenTab = onOpenTab,
            isSending = state.isSending,
            isLoading = state.isLoading,
            recordingDurationMs = state.recordingDurationMs,
            onStartRecording = viewModel::startRecording,
            onStopRecording = viewModel::stopRecording,
            onCancelRecording = viewModel::cancelRecording,
            isMentionPickerVisible = state.mentionCandidates.isNotEmpty(),
            style = thread.inputStyle,
            inputBarHeight = thread.metrics.inputBarHeight,
        )
    }
}
