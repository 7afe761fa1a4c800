/*
 * A no-argument callback that sends one field of a message to a shared handler, chosen by an
 * integer kind.
 */
package app.messenger.ui

import com.talvitor.work.data.models.MessengerMessageDTO

class MessageCallbackAction(
    private val actionKind: Int,
    private val callback: (Any?) -> Unit,
    private val message: MessengerMessageDTO,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 sends the whole message, 1 the photo URL, 2 the id, and any other kind the thread
        // id.
        when (actionKind) {
            0 -> callback(message)

            1 -> callback(message.photoUrl)

            2 -> callback(message.id)

            else -> callback(message.threadId)
        }
    }
}
