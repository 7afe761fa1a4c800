/*
 * Turns a chat message into a task through the view model's repository, assigned to the message's
 * sender with normal priority and tagged with the thread and message ids. It then reports success
 * or failure through the view model state.
 */
package app.messenger.ui

import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

suspend fun ConversationViewModel.createTaskFromMessage(
    message: MessengerMessageDTO,
    messageText: String,
) {
    // A 100-character message gets a 60-character title, while the description still carries the
    // full text.
    val title = messageText.take(60)
    val description = buildString {
        append("Из мессенджера · ")
        append(message.senderName)
        append(": ")
        append(messageText)
    }
    val result = repository.createTaskFromMessage(
        title = title,
        description = description,
        assigneeId = message.senderId,
        priority = "normal",
        sourceMetadata = mapOf(
            "source" to "messenger",
            "thread_id" to threadId,
            "message_id" to message.id
        )
    )
    // The Result decides which state field changes: infoMessage on success, or error with the
    // exception message on failure.
    result.onSuccess {
        state.value = state.value.copy(infoMessage = "Задача создана")
    }.onFailure { throwable ->
        state.value = state.value.copy(error = "Задача не создана: ${throwable.message}")
    }
}
