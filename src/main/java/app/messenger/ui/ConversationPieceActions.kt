package app.messenger.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * The conversation's actions under the names its first-commit pieces call them (the photo row,
 * the message rows, the input bar).
 */

/** Adds [uris] to the photos chosen for the next message; an empty list drops them all ("Отмена"). */
fun ConversationViewModel.addPhotos(uris: List<String>) =
    _uiState.update { it.copy(selectedPhotoUris = if (uris.isEmpty()) emptyList() else it.selectedPhotoUris + uris) }

/** Drops the chosen photo at [index]. */
fun ConversationViewModel.removePhoto(index: Int) =
    _uiState.update { it.copy(selectedPhotoUris = it.selectedPhotoUris.filterIndexed { i, _ -> i != index }) }

fun ConversationViewModel.updateInputText(text: String) = onInputChange(text)

fun ConversationViewModel.startReply(message: MessengerMessageDTO) = setReplyTo(message)

fun ConversationViewModel.resendMessage(message: MessengerMessageDTO) = retryMessage(message)

/** Marks the voice message as being transcribed and asks the server for its text (DecryptMessageAction). */
fun ConversationViewModel.transcribeVoice(message: MessengerMessageDTO) {
    _uiState.update { it.copy(transcribingMessageIds = it.transcribingMessageIds + message.id) }
    viewModelScope.launch { DecryptMessageAction(this@transcribeVoice, message.id).invoke() }
}
