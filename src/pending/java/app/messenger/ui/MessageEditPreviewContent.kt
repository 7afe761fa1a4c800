/*
 * Draws a single-row bar for the message being edited: an icon, a one-line label with a preview of
 * the edited text, and a cancel button. It reads editingMessage from participantsState during
 * composition and hands cancellation to the view model's cancelEditing.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

/**
 * Keeps the conversation state and view model so the bar can be invoked as a composable. Despite
 * the field name, only editingMessage is read from the state.
 */
internal class MessageEditPreviewContent(
    private val participantsState: MutableState<ConversationUiState>,
    private val viewModel: ConversationViewModel,
) {
    @Composable
    operator fun invoke() {
        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                k1.e_2.J(),
                null,
                Modifier.size(18.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // When nothing is being edited, editing is null and the preview is empty, so the label
            // still renders with nothing after it.
            val editing: MessengerMessageDTO? = participantsState.value.editingMessage
            val body: String? = editing?.text
            // Only the first 40 characters of the edited message are previewed
            val editPreview: String = if (body != null) body.take(40) else ""
            // weight(1f) gives the label the width left after the icon, spacer and button, and
            // maxLines 1 keeps a long preview to a single line.
            Text(
                text = "\u0420\u0435\u0434\u0430\u043a\u0442\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435: $editPreview",
                modifier = Modifier.weight(1f),
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
            IconButton(
                onClick = { viewModel.cancelEditing() },
                content = PreviewFunctions.cancelButtonContent,
            )
        }
    }
}
