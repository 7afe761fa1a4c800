/*
 * Shows a fixed medium-weight heading with a line of smaller muted text beneath it, taken from a
 * nullable String state.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun FactoryNameLabel(valueState: State<String?>) {
    Column {
        Text("Работник", fontWeight = FontWeight.Medium)
        // Reading value during composition makes this label recompose when the state changes; a
        // null value shows the placeholder text.
        Text(valueState.value ?: "Фабрика не выбрана", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
    }
}
