/*
 * Picks which bubble draws a chat message: variant 0 hands the message and photo callback to
 * MessageBubble, and any other value hands the same two arguments to AttachmentBubble.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import com.talvitor.work.data.models.ChatMessageDTO

class ChatMessageContent(
    private val message: ChatMessageDTO,
    private val onPhotoClick: (String) -> Unit,
    private val variant: Int,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> {
                MessageBubble(
                    message,
                    onPhotoClick
                )
            }
            else -> {
                AttachmentBubble(
                    message,
                    onPhotoClick
                )
            }
        }
    }
}
