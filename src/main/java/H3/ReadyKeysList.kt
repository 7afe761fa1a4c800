package H3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The names of a cabinet's finishing stages (CabinetDto.readyKeys), as the foreman's cabinet card names them. */
private val stageNames = mapOf("pipes" to "трубы", "floor" to "пол", "walls" to "стены", "windows" to "окна", "otkosy" to "откосы")

/** The cabinet's ready stages, one a line with a tick; none shows «—». */
@Composable
fun ReadyKeysList(keys: List<String>, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Готово", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
        if (keys.isEmpty()) {
            Text("—", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        keys.forEach { key ->
            Text("✓ " + (stageNames[key] ?: key), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
