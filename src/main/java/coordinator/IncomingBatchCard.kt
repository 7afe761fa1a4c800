/*
 * Shows a batch as a bold title above a smaller, muted status line. The status is inserted
 * unchanged after a fixed prefix.
 */
package coordinator

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.talvitor.work.data.models.IncomingBatchDto

@Composable
internal fun IncomingBatchCard(batch: IncomingBatchDto) {
    Column(modifier = Modifier) {
        Text(
            text = batch.title,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "Статус: ${batch.status}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
