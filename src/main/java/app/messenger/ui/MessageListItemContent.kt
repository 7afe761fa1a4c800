/*
 * Wraps one message list item in the swipe-to-reply container and passes every argument on to
 * MessageListItemBody unchanged. The index is narrowed to 0 or 1, and that value goes both to the
 * RetryMessageAction built for the swipe and to the body.
 */
package app.messenger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

/**
 * Message list item wrapped in the swipe-to-reply container; [index] selects which of the two
 * item variants (0 or any other value) is shown.
 */
@Composable
private fun LazyItemScope.MessageListItemContent(
    index: Int,
    primaryState: MutableState<Boolean>,
    secondaryState: MutableState<Boolean>,
    observedState: State<*>,
    viewModel: ConversationViewModel,
    text: String,
    colors: ColorsLocal,
    item: MessengerItem,
    flag: Boolean
) {
    // An index of 0 maps to variant 0, and any other value, including negatives, maps to variant
    // 1.
    when (index) {
        // The same variant number is given to both the swipe action and the body, so the two
        // always agree.
        0 -> MessengerComposables.drawSwipeToReply(RetryMessageAction(viewModel, item, 0)) {
            MessageListItemBody(0, primaryState, secondaryState, observedState, viewModel, text, colors, item, flag)
        }

        else -> MessengerComposables.drawSwipeToReply(RetryMessageAction(viewModel, item, 1)) {
            MessageListItemBody(1, primaryState, secondaryState, observedState, viewModel, text, colors, item, flag)
        }
    }
}
