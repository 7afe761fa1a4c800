/*
 * Shows one shift as a padded row: a tinted play icon, a 10.dp gap, then a column of three texts.
 * The column holds a fixed small grey "Активная смена" (active shift) caption, the start time and
 * the status. Only startAt can be null; status is shown exactly as received.
 */
package app.ui.teammember

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.remote.dto.coordinator.TeamMemberShiftDto

@Composable
fun ShiftCardContent(shift: TeamMemberShiftDto) {
    Row(
        modifier = Modifier.padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) lets the column fill the row width left after the icon and the spacer.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "Активная смена",
                color = Color.Gray,
                fontSize = 11.sp
            )
            val status: String = shift.status
            val startAt: String? = shift.startAt
            // A null start time shows a dash, giving "Начало: —".
            Text(text = "Начало: ${startAt ?: "—"}", fontWeight = FontWeight.Medium)
            Text(text = "Статус: $status", style = MaterialTheme.typography.bodySmall)
        }
    }
}
