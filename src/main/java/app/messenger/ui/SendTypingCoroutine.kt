/*
 * Sends a typing signal for the current conversation, then suspends for three seconds, which keeps
 * the calling coroutine busy for that long.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SendTypingCoroutine(private val viewModel: ConversationViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.messengerClient.sendTyping(viewModel.conversationId)
        delay(3_000)
    }
}
