/*
 * Chat list items: a date header label, or an album of messages flagged by its position within a
 * group.
 */
package app.messenger.ui

import com.talvitor.work.data.models.MessengerMessageDTO

sealed class ChatItem {

    data class DateHeader(val dateLabel: String) : ChatItem()

    data class Album(
        val messages: List<MessengerMessageDTO>,
        val isFirstInGroup: Boolean,
        val isLastInGroup: Boolean,
    ) : ChatItem()
}
