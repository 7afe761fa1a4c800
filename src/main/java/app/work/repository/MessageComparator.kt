package app.work.repository

import com.talvitor.work.data.models.ChatMessageDTO
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto

/**
 * Orders lists by time, oldest first. [kind] names the list it orders; kind 0 (the default) is
 * the support chat's messages, by their created_at; kind 19 the curator's photos, newest first.
 */
class MessageComparator(private val kind: Int = 0) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        // The curator's photo feed: the freshest first, by the time the photo was taken.
        19 -> compareValues(
            (b as CuratorPhotoDto).timestamp?.let(ChatMessageDTO::parseISO8601WithFallback),
            (a as CuratorPhotoDto).timestamp?.let(ChatMessageDTO::parseISO8601WithFallback),
        )
        else -> compareValues(
            (a as ChatMessageDTO).createdAt.let(ChatMessageDTO::parseISO8601WithFallback),
            (b as ChatMessageDTO).createdAt.let(ChatMessageDTO::parseISO8601WithFallback),
        )
    }
}
