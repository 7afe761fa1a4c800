/*
 * Sends one message through the view model's repository and then reconciles the conversation's UI
 * state with the outcome. A successful result replaces the local placeholder, matched by local id
 * or client id, with the server copy. A failed result marks the placeholder as failed. A thrown
 * exception removes it, restores the text to the input and saves that text as a draft. Every path
 * except cancellation clears isSending.
 */
package app.messenger.ui

import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

internal class SendMessageCoroutine2(
    private val viewModel: ConversationViewModel,
    private val messageText: String,
    private val message: MessengerMessageDTO,
    private val clientMsgId: String,
    private val messageId: String,
    private val attachments: List<String>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val messageIdValue = messageId
        try {
            // An empty text is sent as null, so a message with only attachments carries no text
            // field.
            val result = viewModel.repository.sendMessage(
                conversationId = viewModel.conversationId,
                text = messageText.ifEmpty { null },
                messageType = "text",
                clientMessageId = clientMsgId,
                localMessageId = messageIdValue,
                recipientUserId = viewModel.recipientId,
                attachments = attachments,
                forwardedFrom = message.senderId,
            )
            result.onSuccess { sent ->
                val oldMessages = viewModel.uiState.value.messages
                // If the server copy is already listed, only the local placeholder is dropped
                val updatedMessages = if (sent.id != messageIdValue && oldMessages.any { it.id == sent.id }) {
                    // For example, with placeholder id "local-1" and server id "42" already listed
                    // from another update, the list keeps "42" once and loses "local-1".
                    oldMessages.filter { it.id != messageIdValue }
                } else {
                    oldMessages.map {
                        // Otherwise each entry whose id is the local id, or whose client id equals
                        // the sent copy's non-null client id, becomes the server copy, so the
                        // placeholder keeps its position in the list.
                        if (it.id == messageIdValue || (sent.clientMsgId != null && it.clientMsgId == sent.clientMsgId)) sent else it
                    }
                }
                viewModel.uiState.value = viewModel.uiState.value.copy(messages = updatedMessages, isSending = false)
            }
            // Only a failed Result reaches this branch, and the placeholder stays in the list with
            // status "failed" instead of being removed.
            val failure = result.exceptionOrNull()
            if (failure != null) {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    messages = viewModel.uiState.value.messages.map { if (it.id == messageIdValue) it.copy(status = "failed") else it },
                    error = "Ошибка отправки: ${failure.message}",
                    isSending = false
                )
            }
        } catch (cancellation: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being handled as a
            // send error by the generic catch below.
            throw cancellation
        } catch (exception: Exception) {
            // A thrown exception, unlike a failed Result, removes the placeholder entirely and
            // puts the text back into the input field.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                messages = viewModel.uiState.value.messages.filter { it.id != messageIdValue },
                inputText = messageText,
                error = "Ошибка: ${exception.message}",
                isSending = false
            )
            // Keep the unsent text as a draft
            viewModel.preferences.edit().putString(viewModel.draftKey(), messageText).apply()
        }
    }
}
