package app.curator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The photo queue's lines under their count (app.reports.ReportComposableWrapper, kind 2). */
@Composable
fun PhotoQueueSummary(entries: List<String>) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("В очереди: ${entries.size}", style = MaterialTheme.typography.titleSmall)
        entries.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
