package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeMode
import app.ui.screens.ActionButtonContent

/** The theme card: "Тема" with the mode in force; a tap opens the choice ([showDialog]). */
class ThemeCardContent(
    @Suppress("unused") private val kind: Int,
    private val mode: ThemeMode,
    private val showDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(Modifier.fillMaxWidth().clickable { showDialog.value = true }, verticalAlignment = Alignment.CenterVertically) {
            Row(Modifier.weight(1f)) { ActionButtonContent.cardContent(this) }
            Text(themeModeLabel(mode), Modifier.padding(16.dp), color = MaterialTheme.colorScheme.primary)
        }
    }
}

/** The mode's name as the settings show it. */
fun themeModeLabel(mode: ThemeMode): String = when (mode) {
    ThemeMode.SYSTEM -> "Как в системе"
    ThemeMode.LIGHT -> "Светлая"
    ThemeMode.DARK -> "Тёмная"
}
