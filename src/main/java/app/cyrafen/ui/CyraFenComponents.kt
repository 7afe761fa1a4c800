package app.cyrafen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Pieces of the shift admin screens. */
object CyraFenComponents {
    /** The edit's action bar: cancel ([onAction]) and save ([content] with no value), saving only while [enabled]. */
    @Composable
    fun ActionBar(enabled: Boolean, content: (Any?) -> Unit, onAction: () -> Unit) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onAction, content = CyraFenButtonContent.cancelOutlinedButton)
            Button(onClick = { content(null) }, enabled = enabled) { Text("Сохранить") }
        }
    }
}
