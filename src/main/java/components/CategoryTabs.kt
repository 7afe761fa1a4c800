package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The content of [onCreate] in a column, and a cancel button that runs [onDismiss]. */
@Composable
fun CategoryTabs(onDismiss: () -> Unit, onCreate: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        onCreate()
        TextButton(onClick = onDismiss) { Text("Отмена") }
    }
}
