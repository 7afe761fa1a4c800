/*
 * Renders a horizontally scrolling row of coloured suggestion chips for the current message and
 * starts the request that fills them. Data flows from the LaunchedEffect into sendSmartReply, back
 * through the view model's state, and out through onReplyTap when a chip is tapped.
 */
package app.ui.buttons

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.talvitor.work.presentation.components.SmartReplyViewModel

@Composable
fun SmartReplyBar(
    threadId: String,
    activeThreadId: String?,
    incomingText: String?,
    senderName: String?,
    senderRole: String?,
    onReplyTap: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SmartReplyViewModel = hiltViewModel()
) {
    // Без текста сообщения и данных отправителя подсказки не запрашиваются
    if (
        incomingText.isNullOrBlank() || senderName.isNullOrBlank()
        || senderRole.isNullOrBlank()
    ) return

    // Collected only after the guard, so a message with missing text or sender data never
    // subscribes or starts a request.
    val state by viewModel.state.collectAsState()

    // Подсказки перезапрашиваются при смене треда или текста сообщения
    LaunchedEffect(activeThreadId, incomingText) {
        // Only activeThreadId and incomingText restart this effect; a change to threadId,
        // senderName or senderRole alone sends no new request.
        viewModel.sendSmartReply(
            threadId,
            activeThreadId,
            incomingText,
            senderName,
            senderRole,
        )
    }

    // Hides the row while loading, even though old replies are kept, and after a failure, which
    // leaves the list empty.
    if (state.loading || state.replies.isEmpty()) return

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("🤖", fontSize = 12.sp)
        // Tone picks the chip colour, any other tone falls back to the theme's primary colour, and
        // the border reuses that colour at half opacity.
        state.replies.forEach { reply ->
            val chipColor = when (reply.tone) {
                "reject" -> Color(0xFFEF4444)
                "delay" -> Color(0xFFF59E0B)
                "agree" -> Color(0xFF10B981)
                else -> MaterialTheme.colorScheme.primary
            }

            SuggestionChip(
                onClick = { onReplyTap(reply.text) },
                label = { Text(reply.text, color = chipColor) },
                border = SuggestionChipDefaults.suggestionChipBorder(
                    enabled = true,
                    borderColor = chipColor.copy(alpha = 0.5f),
                ),
            )
        }
    }
}
