/*
 * Draws a card with the task progress: a header with the completed/total count and a bar filled by
 * the completed share.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorDashboardDto
import app.theme.AppColors
import app.theme.accentColor

@Composable
fun TasksCard(dashboard: CoordinatorDashboardDto) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text("Задачи", fontWeight = FontWeight.Bold)
                // The raw counts are shown as they are, for example 3/8.
                Text("${dashboard.tasksCompleted}/${dashboard.tasksTotal}", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Integer counts are turned into a float share, so 3 of 8 gives 0.375. A total of zero
            // or less gives an empty bar instead of a division by zero.
            val progress = if (dashboard.tasksTotal > 0) dashboard.tasksCompleted.toFloat() / dashboard.tasksTotal else 0f
            // The progress is passed as a lambda. Clipping with 4 dp corners rounds both the 8 dp
            // tall bar and its track.
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)), color = AppColors.accentColor, trackColor = MaterialTheme.colorScheme.surfaceVariant)
        }
    }
}
