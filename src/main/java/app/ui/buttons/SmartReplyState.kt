/*
 * Immutable UI state of the smart-reply bar: a loading flag, the suggestions and the thread they
 * were requested for.
 */
package app.ui.buttons

import com.talvitor.work.data.models.SmartReplyDto

data class SmartReplyState(
    val loading: Boolean = false,
    val replies: List<SmartReplyDto> = emptyList(),
    val lastMessageId: String? = null,
)
