package com.talvitor.work.presentation.components

import androidx.lifecycle.ViewModel
import components.SmartReplyUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.work.repository.AiRepository
import app.ui.buttons.sendSmartReply

/**
 * Holds the smart-reply suggestion state.
 */
@HiltViewModel
class SmartReplyViewModel @Inject constructor(
    private val aiRepository: AiRepository,
) : ViewModel() {

    /**
     * Begins with a default SmartReplyUiState. The public view is read-only, so only this class
     * can replace it.
     */
    internal val _state = MutableStateFlow(SmartReplyUiState())
    val state: StateFlow<SmartReplyUiState> = _state.asStateFlow()

    /** The repository under the name the reply steps use. */
    internal val repository: AiRepository get() = aiRepository

    companion object {
        /** One request cycle for the message [threadId] of [activeThreadId] (the bar's send step). */
        fun cycle(viewModel: SmartReplyViewModel, activeThreadId: String, threadId: String, incomingText: String, senderName: String, senderRole: String) {
            viewModel.sendSmartReply(threadId, activeThreadId, incomingText, senderName, senderRole)
        }
    }
}
