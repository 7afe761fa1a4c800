/*
 * Shows a two-line label: a medium-weight heading and, beneath it in smaller muted text, the name
 * of the given facility.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.Facility

@Composable
fun FacilityManagerLabel(facility: Facility?) {
    Column {
        Text("Начальник производства", fontWeight = FontWeight.Medium)
        // A null facility shows a fixed placeholder text in place of a name.
        Text(facility?.name ?: "Фабрика не выбрана", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
    }
}
