/*
 * Draws a two-line header, with a fixed bold role title above a smaller line in the
 * surface-variant colour that summarises the brigade assignment.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State as MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.Brigade

@Composable
fun BrigadeHeaderContent(brigade: Brigade?, brigadeState: MutableState<SeniorWorkerUiState>) {
    Column(modifier = Modifier) {
        Text(
            text = "Старший работник",
            fontWeight = FontWeight.Bold
        )
        // The list size in the state picks the case, not the brigade argument. An empty list shows
        // the unassigned text, and one brigade shows its name, or an empty string if brigade is
        // null. More brigades show the name, or a dash, plus the count, so three brigades named A
        // give "A (3 бригад)".
        Text(
            text = if (brigadeState.value.brigades.isEmpty()) "Бригада не назначена"
            else if (brigadeState.value.brigades.size == 1)
                brigade?.name ?: ""
            else
                "${brigade?.name ?: "—"} (${brigadeState.value.brigades.size} бригад)",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp
        )
    }
}
