/*
 * Shows the support title above a one-line status summary taken from the inbox state.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
internal fun SupportHeader(state: MutableState<SupportInboxUiState>) {
    Column {
        Text("Поддержка ACME", fontSize = 17.sp, fontWeight = FontWeight.Bold)
        // A waiting count takes priority over an in-progress count. For example, 3 waiting and 5
        // in progress shows only "3 ждут ответа". The closed message appears only when neither
        // count is positive.
        val summary = when {
            state.value.waitingCount > 0 -> "${state.value.waitingCount} ждут ответа"
            state.value.inProgressCount > 0 -> "${state.value.inProgressCount} в работе"
            else -> "Все обращения закрыты"
        }
        Text(
            summary, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp
        )
    }
}
