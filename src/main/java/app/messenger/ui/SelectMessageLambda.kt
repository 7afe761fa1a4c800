/*
 * Puts a message into the shared selection state when invoked: with kind 0 the item's own message,
 * and with any other kind the first message of the album.
 */
package app.messenger.ui

import androidx.compose.runtime.MutableState
import com.talvitor.work.data.models.MessengerMessageDTO

internal class SelectMessageLambda(
    private val source: ConversationListItem,
    private val target: MutableState<MessengerMessageDTO?>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> target.value = (source as MessageItem).message
            else -> target.value = (source as Album).messages.first()
        }
    }
}
