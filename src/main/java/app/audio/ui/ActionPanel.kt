package app.audio.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.messenger.ui.PanelMode

/**
 * The voice recording's panel: the cross drops the recording ([onReject]), a red dot and the time
 * recorded so far ([elapsedMs], "m:ss"), the arrow stops and sends it ([onAccept]). [mode] Inline
 * puts it in the input row's place.
 */
@Composable
fun ActionPanel(
    isRecording: Boolean,
    elapsedMs: Long,
    mode: PanelMode,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onReject) { Icon(Icons.Filled.Close, contentDescription = "Отмена") }
        if (isRecording) {
            Box(Modifier.size(10.dp).background(MaterialTheme.colorScheme.error, CircleShape))
            Spacer(Modifier.width(8.dp))
        }
        Text(String.format("%d:%02d", elapsedMs / 60000, elapsedMs / 1000 % 60), modifier = Modifier.weight(1f))
        IconButton(onClick = onAccept) { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Отправить") }
    }
}
