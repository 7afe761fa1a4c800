/*
 * Chooses a composable to draw the string entries from an integer kind code.
 */
package app.reports

import androidx.compose.runtime.Composable
import app.curator.ui.PhotoQueueSummary
import app.ui.objects.ObjectReportCards
import app.ui.objects.ObjectStatsRow

@Composable
fun ReportComposableWrapper(kind: Int, entries: List<String>) {
    // Kinds 0 and 1 share one list; negatives and anything above 4 get the summary.
    when (kind) {
        0, 1 -> ScreenComposables.reportsList(entries)
        2 -> PhotoQueueSummary(entries)
        3 -> ObjectStatsRow(entries)
        4 -> ObjectReportCards.list(entries)
        else -> ObjectReportCards.summary(entries)
    }
}
