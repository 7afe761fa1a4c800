/*
 * Resends a failed chat item: a single message directly, an album through its first message, and
 * any other item kind is ignored.
 */
package app.messenger.ui

import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

fun RetryMessageAction(viewModel: ConversationViewModel, item: ChatItem) {
    when (item) {
        is MessageItem -> viewModel.resend(item.message)
        is Album -> viewModel.resend(item.messages.first())
        else -> Unit
    }
}
