/*
 * Resends a stored message through the repository with every one of its content fields.
 */
package app.messenger.ui

import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

/**
 * Sends the message's content again, reusing its id.
 */
internal suspend fun sendMessageCoroutine(
    viewModel: ConversationViewModel,
    threadId: String,
    message: MessengerMessageDTO
) {
    // Null fields are passed through unchanged, and clientMessageId reuses the message's id.
    // Nothing here reads the result or updates the UI state.
    viewModel.messengerRepository.sendMessage(
        threadId,
        message.text,
        message.photoUrl,
        message.voiceUrl,
        message.voiceDurationSeconds,
        message.fileUrl,
        message.fileName,
        message.fileSize,
        message.messageType,
        clientMessageId = message.id
    )
}
