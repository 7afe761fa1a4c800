/*
 * Sends a voice message already shown in the list under clientMsgId, then reconciles the
 * conversation's messages with the result. The entry function turns the audio file into a file URI
 * and unpacks the view model's repository, token, user id and state flow for the inner function.
 * On failure the placeholder is marked failed, and on success it is replaced by the saved message.
 * Other exceptions only set an error text.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun sendOptimisticVoiceMessagePrivate(
    viewModel: ConversationViewModel,
    audioFile: File,
    attachments: List<Attachment>,
    durationSeconds: Float,
    caption: String,
    clientMsgId: String,
    conversationId: String,
) {
    val uri = audioFile.toURI().toString()
    
    sendOptimisticVoiceMessageInner(
        repository = viewModel.repository,
        authToken = viewModel.authToken,
        userId = viewModel.userId,
        uiState = viewModel.uiState,
        audioUri = uri,
        audioDuration = durationSeconds,
        caption = caption,
        clientMsgId = clientMsgId,
        conversationId = conversationId,
        // An empty list is sent as no attachments at all
        attachments = attachments.ifEmpty { null }
    )
}

/**
 * Shadows the library update within this file with one read and one assignment, so transform runs
 * exactly once.
 */
private suspend fun kotlinx.coroutines.flow.MutableStateFlow<MessengerUiState>.update(transform: (MessengerUiState) -> MessengerUiState) {
    this.value = transform(this.value)
}

private suspend fun sendOptimisticVoiceMessageInner(
    repository: MessengerRepository,
    authToken: String,
    userId: String,
    uiState: kotlinx.coroutines.flow.MutableStateFlow<MessengerUiState>,
    audioUri: String,
    audioDuration: Float,
    caption: String,
    clientMsgId: String,
    conversationId: String,
    attachments: List<Attachment>?,
) {
    try {
        val result = repository.sendMessage(
            token = authToken,
            audioUri = audioUri,
            audioDuration = audioDuration,
            messageType = "voice",
            text = caption,
            clientMsgId = clientMsgId,
            conversationId = conversationId,
            attachments = attachments,
            userId = userId,
        )
        // The optimistic entry keeps its place and is flagged failed. Other messages pass through
        // unchanged.
        if (result.isFailure) {
            uiState.update {
                it.copy(
                    messages = it.messages.map { message ->
                        if (message.id == clientMsgId) {
                            message.copy(syncStatus = "failed")
                        } else {
                            message
                        }
                    },
                    error = "Голосовое не отправлено. Нажмите на значок ошибки, чтобы повторить.",
                )
            }
        } else {
            val saved = result.getOrThrow()
            uiState.update {
                // The placeholder is always removed. The saved message is appended only if no
                // remaining entry has its server id or is a synced entry with the same
                // clientMsgId, so it is not listed twice.
                val withoutOptimistic = it.messages.filterNot { message -> message.id == clientMsgId }
                val alreadyExists = withoutOptimistic.any { m -> m.id == saved.id || (m.clientMsgId == clientMsgId && m.syncStatus == "synced") }
                it.copy(
                    messages = if (alreadyExists) withoutOptimistic else withoutOptimistic + saved,
                )
            }
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the coroutine stops, and the finally block still clears
        // isSending.
        throw error
    } catch (error: Exception) {
        uiState.update {
            it.copy(
                error = "Не удалось сохранить голосовое: ${error.message}",
            )
        }
    } finally {
        // Runs after success, failure, exception or cancellation, so the sending flag is reset in
        // each case.
        uiState.update {
            it.copy(
                isSending = false,
            )
        }
    }
}
