package app.chat.ui

import app.work.repository.ChatRepositoryImpl
import com.talvitor.work.presentation.screens.chat.CuratorChatConversationViewModel
import java.io.File

/**
 * Uploads the curator's recorded voice file, sends it as a "voice" answer in the open chat and
 * deletes the local file. A failure becomes the state's errorMessage; isSending ends either way.
 */
internal suspend fun VoiceMessageSender(viewModel: CuratorChatConversationViewModel, file: File, durationSeconds: Float) {
    val ticketId = viewModel.conversationId
    val repository = viewModel.chatRepository as ChatRepositoryImpl
    val result = if (ticketId == null) Result.failure(IllegalStateException("Чат не открыт")) else
        repository.uploadVoice(file, durationSeconds).mapCatching { (voiceUrl, seconds) ->
            repository.answerVoice(ticketId, voiceUrl, seconds).getOrThrow()
        }
    file.delete()
    val state = viewModel.mutableState.value
    viewModel.mutableState.value = result.fold(
        { sent -> state.copy(messages = if (state.messages.none { it.id == sent.id }) state.messages + sent else state.messages, isSending = false) },
        { state.copy(isSending = false, errorMessage = "Ошибка отправки: ${it.message}") },
    )
}
