/*
 * Builds list item keys by index: kind 0 gives "m_" plus the message id, kind 2 a thread id and
 * kind 4 a notification id, while other kinds read the item and return null.
 */
package app.messenger.ui

import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.ThreadDTO
import app.remote.dto.NotificationDto

class ListKeyMapper(
    private val items: List<Any?>,
    private val kind: Int
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = when (kind) {
        0 -> ("m_${(items[index] as MessengerMessageDTO).id}")
        1 -> { items[index]; null }
        2 -> ((items[index] as ThreadDTO).id)
        3 -> { items[index]; null }
        4 -> ((items[index] as NotificationDto).id)
        else -> { items[index]; null }
    }
}
