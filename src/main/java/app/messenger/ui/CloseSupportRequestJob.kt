/*
 * Closes a support request from a conversation by launching in viewModelScope and calling
 * chatRepository.closeRequest. The outcome is reported through infoMessage in _uiState, and
 * isClosingRequest is reset to false after both success and failure.
 */
package app.messenger.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.SupportRequestDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import kotlinx.coroutines.launch

fun ConversationViewModel.closeSupportRequest(supportRequest: SupportRequestDTO) {

    viewModelScope.launch {
        chatRepository.closeRequest(supportRequest.id)
            .onSuccess { status ->
                stopTyping()
                clearReply()
                // A status of "closed" means the request is finished. Any other status string gets
                // the message that a confirmation was sent to the requester.
                _uiState.value = _uiState.value.copy(
                    infoMessage = if (status == "closed") {
                        "Вопрос закрыт"
                    } else {
                        "Отправили заявителю подтверждение"
                    }
                )
            }
            .onFailure { e ->
                _uiState.value = _uiState.value.copy(infoMessage = e.message)
            }
        _uiState.value = _uiState.value.copy(isClosingRequest = false)
    }
}
