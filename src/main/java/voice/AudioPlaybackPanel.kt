package voice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The voice note control of a chat's input bar: while [recording], a red dot, the running length
 * ([durationMs]), cancel ([onCancel]) and stop-and-send ([onStop]); otherwise the microphone,
 * which starts recording ([onStart]).
 */
@Composable
fun AudioPlaybackPanel(
    recording: Boolean,
    durationMs: Long,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onCancel: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    if (!recording) {
        IconButton(onClick = onStart, modifier = modifier.size(48.dp), enabled = enabled) {
            Icon(Icons.Filled.Mic, contentDescription = "Записать голосовое")
        }
        return
    }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(10.dp).background(MaterialTheme.colorScheme.error, CircleShape))
        Spacer(Modifier.width(8.dp))
        val seconds = durationMs / 1000
        Text("%d:%02d".format(seconds / 60, seconds % 60), color = MaterialTheme.colorScheme.error, modifier = Modifier.weight(1f))
        IconButton(onClick = onCancel, enabled = enabled) { Icon(Icons.Filled.Close, contentDescription = "Отменить запись") }
        IconButton(onClick = onStop, enabled = enabled) { Icon(Icons.Filled.Stop, contentDescription = "Отправить голосовое") }
    }
}
