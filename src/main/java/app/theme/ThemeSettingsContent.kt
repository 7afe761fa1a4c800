package app.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The theme card's text: the app follows the light, the dark or the phone's theme. */
@Composable
fun ThemeSettingsContent() {
    Column(Modifier.padding(16.dp)) {
        Text("Тема", fontWeight = FontWeight.Medium)
        Text(
            "Светлая, тёмная или как в системе",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
