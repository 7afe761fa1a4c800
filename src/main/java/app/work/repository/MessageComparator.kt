package app.work.repository

import com.talvitor.work.data.models.ChatMessageDTO

/**
 * Orders lists by time, oldest first. [kind] names the list it orders; kind 0 (the default) is
 * the support chat's messages, by their created_at.
 */
class MessageComparator(private val kind: Int = 0) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        else -> compareValues(
            (a as ChatMessageDTO).createdAt.let(ChatMessageDTO::parseISO8601WithFallback),
            (b as ChatMessageDTO).createdAt.let(ChatMessageDTO::parseISO8601WithFallback),
        )
    }
}
