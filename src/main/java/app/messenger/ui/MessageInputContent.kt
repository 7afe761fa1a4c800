/*
 * Renders the chat message text field: a placeholder sits behind an undecorated text field in one
 * box. The keyboard's send action calls onSend only when send-on-enter is enabled, the text isn't
 * blank and no send is already running.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MessageInputContent(
    text: String,
    fontScale: Float,
    isSending: Boolean,
    sendOnEnter: Boolean,
    onSend: () -> Unit,
    onTextChange: (String) -> Unit
) {
    // Both children align to the start of the box's vertical center, so the placeholder overlaps
    // the spot where typed text begins.
    Box(
        modifier = Modifier.padding(horizontal = 15.dp, vertical = 12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Placeholder shown while the field is empty.
        if (text.isEmpty()) {
            // The placeholder uses the same 15 sp times fontScale as the field text, so at
            // fontScale 1.2 both are 18 sp and the placeholder lines up with typed text.
            Text(text = "Сообщение", color = MaterialTheme.colorScheme.outline, fontSize = 15.sp * fontScale)
        }
        // The field is disabled while a send is in progress, grows to at most four lines before
        // scrolling, and draws its cursor in the messenger accent color.
        BasicTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isSending,
            textStyle = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 15.sp * fontScale
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = if (sendOnEnter) ImeAction.Send else ImeAction.Default
            ),
            keyboardActions = KeyboardActions(onSend = {
                if (sendOnEnter && text.isNotBlank() && !isSending) onSend()
            }),
            maxLines = 4,
            cursorBrush = SolidColor(MessengerAccent)
        )
    }
}
