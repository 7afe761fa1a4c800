/*
 * Draws a chat's bottom input bar, which has two modes. While recording, an inline action panel
 * shows the elapsed time and routes accept and reject to the callbacks. Otherwise a row holds an
 * attach button with a camera, gallery and file menu, then the message text field, then a trailing
 * button. That button records when there is neither text nor an attachment, and sends when there
 * is either. The isSending flag disables the menu trigger, the field and both trailing buttons.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material.icons.rounded.Send
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.audio.ui.ActionPanel

@Composable
fun RequestItemContent(
    isRecording: Boolean,
    elapsedTime: Long,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    text: String,
    hasAttachment: Boolean,
    isSending: Boolean,
    onAttachCamera: () -> Unit,
    onAttachGallery: () -> Unit,
    onAttachFile: () -> Unit,
    fontScale: Float,
    sendOnEnter: Boolean,
    onSend: () -> Unit,
    onTextChange: (String) -> Unit,
    onStartRecording: () -> Unit
) {
    if (isRecording) {
        // The panel gets a literal true and the elapsed time positionally, fills the width, and
        // wires accept and reject straight to the callbacks.
        ActionPanel(
            true,
            elapsedTime,
            PanelMode.Inline,
            onAccept,
            onReject,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)
        )
    } else {
        // Bottom alignment keeps the round buttons level with the field's last line as the field
        // grows to up to four lines.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 7.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // The menu's open state is remembered inside this branch, so it resets once recording
            // starts and the branch leaves the composition.
            var menuExpanded by remember { mutableStateOf(false) }
            Box {
                Surface(
                    onClick = { if (!isSending) menuExpanded = true },
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.surfaceContainerHighest
                ) {
                    Icon(imageVector = Icons.Rounded.Add, contentDescription = null, modifier = Modifier.padding(10.dp))
                }
                // Each item closes the menu before calling its attach callback, and a tap outside
                // the menu dismisses it.
                DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                    DropdownMenuItem(text = { Text("Камера") }, onClick = { menuExpanded = false; onAttachCamera() })
                    DropdownMenuItem(text = { Text("Галерея") }, onClick = { menuExpanded = false; onAttachGallery() })
                    DropdownMenuItem(text = { Text("Файл") }, onClick = { menuExpanded = false; onAttachFile() })
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Weight 1 lets the text field take all the width left between the two fixed-size
            // buttons.
            Surface(
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(23.dp),
                color = MaterialTheme.colorScheme.surfaceContainerHighest
            ) {
                MessageInputContent(text, fontScale, isSending, sendOnEnter, onSend, onTextChange)
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Nothing to send yet: offer recording instead of sending.
            if (text.isBlank() && !hasAttachment) {
                // Text of only spaces counts as blank, so with no attachment recording is still
                // offered; any non-blank text or an attachment switches to the send button.
                Surface(shape = CircleShape, color = MaterialTheme.colorScheme.surfaceContainerHighest) {
                    IconButton(onClick = onStartRecording, enabled = !isSending) {
                        Icon(imageVector = Icons.Rounded.Mic, contentDescription = null)
                    }
                }
            } else {
                // The accent-colored send button calls the same onSend as the keyboard action, but
                // it does not re-check sendOnEnter.
                Surface(shape = CircleShape, color = MessengerAccent) {
                    IconButton(onClick = onSend, enabled = !isSending) {
                        Icon(imageVector = Icons.Rounded.Send, contentDescription = "Отправить")
                    }
                }
            }
        }
    }
}
