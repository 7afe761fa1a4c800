/*
 * Sends one voice message in two network steps, an upload and then the message post, and merges
 * the result into the view model's state; a failure at any step is reported as errorMessage.
 */
package app.chat.ui

import app.work.repository.ChatRepositoryImpl
import app.work.repository.MessageComparator
import com.talvitor.work.presentation.screens.chat.InstallerChatViewModel
import java.io.File

// Uploads the recorded voice file, sends it as a "voice" chat message and deletes the local file.
class VoiceMessageSender2(private val viewModel: InstallerChatViewModel, private val audioFile: File, private val durationSeconds: Float) {
    /**
     * If chatApi is not a ChatRepositoryImpl the cast throws, and the catch turns that into
     * errorMessage. The message uses the duration from the upload result, not durationSeconds. The
     * sent message is added and the list re-sorted only when no message has its id, then
     * loadMessages(true) runs; the file is also deleted after a failed upload or send.
     */
    suspend fun send() { try { val uploadResult = (viewModel.chatApi as ChatRepositoryImpl).uploadVoice(audioFile, durationSeconds); if (uploadResult.isSuccess) { val (voiceUrl, duration) = uploadResult.getOrThrow(); val sendResult = viewModel.chatApi.sendVoiceMessage(null, voiceUrl = voiceUrl, durationSeconds = duration, messageType = "voice"); if (sendResult.isSuccess) { val sentMessage = sendResult.getOrThrow(); val currentState = viewModel.uiState.value; val updatedMessages = if (currentState.messages.none { it.id == sentMessage.id }) { (currentState.messages + sentMessage).sortedWith(MessageComparator()) } else { currentState.messages }; viewModel.uiState.value = viewModel.uiState.value.copy(messages = updatedMessages); viewModel.loadMessages(true) } else { viewModel.uiState.value = viewModel.uiState.value.copy(errorMessage = "Ошибка отправки: ${sendResult.exceptionOrNull()?.message}") } } else { viewModel.uiState.value = viewModel.uiState.value.copy(errorMessage = "Ошибка загрузки голосового: ${uploadResult.exceptionOrNull()?.message}") }; audioFile.delete() } catch (e: Exception) { viewModel.uiState.value = viewModel.uiState.value.copy(errorMessage = "Ошибка: ${e.message}") } }
}
