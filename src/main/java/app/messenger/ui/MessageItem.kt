/*
 * Wraps one message as a MessengerItem, with flags marking whether it starts or ends its group.
 * Its toString uses the label "Message".
 */
package app.messenger.ui

import com.talvitor.work.data.models.MessengerMessageDTO

data class MessageItem(
    val message: MessengerMessageDTO,
    val isFirstInGroup: Boolean,
    val isLastInGroup: Boolean
) : MessengerItem() {
    override fun toString(): String =
        "Message(message=$message, isFirstInGroup=$isFirstInGroup, isLastInGroup=$isLastInGroup)"
}
