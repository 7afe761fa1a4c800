/*
 * Holds every argument of SmartReplyBar in an object that can be called with a Composer and an
 * int. This lets SmartReplyBar be invoked again later with the same inputs. Each call passes the
 * stored arguments along with the composer it receives.
 */
package app.ui.buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.talvitor.work.presentation.components.SmartReplyViewModel

/**
 * The tag picks a branch in invoke. changedBits and defaultBits are forwarded as SmartReplyBar's
 * $changed and $default arguments.
 */
class SmartReplyComposableLambda(
    private val threadId: String,
    private val activeThreadId: String,
    private val incomingText: String,
    private val senderName: String,
    private val senderRole: String,
    private val onSend: (String) -> Unit,
    private val modifier: Modifier,
    private val viewModel: SmartReplyViewModel,
    private val changedBits: Int,
    private val defaultBits: Int,
    private val tag: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is not used. The stored changedBits is sent with its lowest bit
     * set, so 6 becomes 7 and 1 stays 1, while defaultBits passes through unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // All three branches make the same call, so the tag value does not change what is drawn.
        when (tag) {
            0 -> SmartReplyBar(
                threadId = threadId,
                activeThreadId = activeThreadId,
                incomingText = incomingText,
                senderName = senderName,
                senderRole = senderRole,
                onSend = onSend,
                modifier = modifier,
                viewModel = viewModel,
                composer = composer,
                `$changed` = changedBits or 0x0001,
                `$default` = defaultBits,
            )
            1 -> SmartReplyBar(
                threadId = threadId,
                activeThreadId = activeThreadId,
                incomingText = incomingText,
                senderName = senderName,
                senderRole = senderRole,
                onSend = onSend,
                modifier = modifier,
                viewModel = viewModel,
                composer = composer,
                `$changed` = changedBits or 0x0001,
                `$default` = defaultBits,
            )
            else -> SmartReplyBar(
                threadId = threadId,
                activeThreadId = activeThreadId,
                incomingText = incomingText,
                senderName = senderName,
                senderRole = senderRole,
                onSend = onSend,
                modifier = modifier,
                viewModel = viewModel,
                composer = composer,
                `$changed` = changedBits or 0x0001,
                `$default` = defaultBits,
            )
        }
    }
}
