package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** A message to the whole team of [memberCount]; sending is disabled while one is in flight or the text is blank. */
@Composable
fun TeamMessageDialog(memberCount: Int, isSending: Boolean, onSend: (String) -> Unit, onDismiss: () -> Unit) {
    var text by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onSend(text.trim()) }, enabled = !isSending && text.isNotBlank()) { Text("Отправить") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
        title = { Text("Сообщение бригаде · $memberCount") },
        text = { OutlinedTextField(value = text, onValueChange = { text = it }) },
    )
}
