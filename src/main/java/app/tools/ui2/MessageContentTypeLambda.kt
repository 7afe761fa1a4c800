package app.tools.ui2

import com.talvitor.work.data.models.ChatMessageDTO

/**
 * The contentType of a lazy list's rows, so rows of one kind reuse each other's layout. [kind] 16
 * is a chat's messages: "photo", "voice" or "text" by what the message holds.
 */
class MessageContentTypeLambda(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val message = items[index] as ChatMessageDTO
        return when {
            message.photoUrl != null -> "photo"
            message.voiceUrl != null -> "voice"
            else -> "text"
        }
    }
}
