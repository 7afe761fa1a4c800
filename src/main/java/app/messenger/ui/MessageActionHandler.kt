/*
 * Carries out one menu action on a message, chosen by the action code: 0 makes it the reply
 * target, 1 deletes it, 2 loads it into the edit draft, 3 passes its id to updateThreadPinned, and
 * any other value turns its text into a task. As a () -> Unit it can be handed straight to a click
 * handler, and every branch ends by setting the shared message state to null.
 */
package app.messenger.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import kotlinx.coroutines.launch

class MessageActionHandler(
    private val viewModel: ConversationViewModel,
    private val message: MessengerMessageDTO,
    private val state: MutableState<MessengerMessageDTO?>,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                viewModel.setReplyTo(message)
                state.value = null
            }
            1 -> {
                // Deletion is launched on the view model's scope and not awaited, so the state
                // below is cleared before the delete finishes.
                viewModel.viewModelScope.launch {
                    viewModel.deleteMessage(message.id)
                }
                state.value = null
            }
            2 -> { // Edit
                // Null text starts the draft as an empty string, and any pending reply target is
                // dropped when editing begins.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    messageEditingDraft = message.text ?: "",
                    replyTo = null,
                    messageEditingTarget = message,
                )
                state.value = null
            }
            3 -> {
                // Like delete, pinning is launched and not awaited.
                viewModel.viewModelScope.launch {
                    viewModel.updateThreadPinned(message.id)
                }
                state.value = null
            }
            else -> { // Create task from message
                // A null or blank text is replaced by the transcript; if both are blank, it ends in
                // the error branch.
                val sourceText = message.text?.takeIf { it.isNotBlank() } ?: message.transcript
                if (sourceText != null && sourceText.isNotBlank()) {
                    viewModel.viewModelScope.launch {
                        viewModel.createTaskFromMessage(message, sourceText)
                    }
                } else {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        error = "В задачу можно превратить только текст или расшифрованное голосовое",
                    )
                }
                state.value = null
            }
        }
    }
}
