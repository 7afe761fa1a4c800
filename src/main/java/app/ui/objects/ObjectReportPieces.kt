package app.ui.objects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The report lines of an object side by side (app.reports.ReportComposableWrapper, kind 3). */
@Composable
fun ObjectStatsRow(entries: List<String>) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        entries.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}

/** The report lines of objects as cards (kind 4) or as one summary card (any other kind). */
object ObjectReportCards {
    @Composable
    fun list(entries: List<String>) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            entries.forEach { entry ->
                Card(modifier = Modifier.fillMaxWidth()) { Text(entry, modifier = Modifier.padding(12.dp)) }
            }
        }
    }

    @Composable
    fun summary(entries: List<String>) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                entries.forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
            }
        }
    }
}
