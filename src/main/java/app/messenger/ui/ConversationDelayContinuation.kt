/*
 * Waits four seconds, then clears the typing user's name from the conversation UI state.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import kotlinx.coroutines.delay

internal suspend fun ConversationViewModel.clearTypingUserAfterDelay() {
    delay(4_000)
    uiStateFlow.value = uiStateFlow.value.copy(typingUserName = null)
}
