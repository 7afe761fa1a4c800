package app.toolkit

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The kit form's apply button: [onAction] while [enabled]; [content] takes the applied value (none here). */
@Composable
fun ActionButton(enabled: Boolean, content: (Any?) -> Unit, onAction: () -> Unit) {
    Button(onClick = { content(null); onAction() }, enabled = enabled) { Text("Применить") }
}
