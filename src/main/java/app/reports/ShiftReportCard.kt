/*
 * Renders one worker's aggregated shift totals as a card: the name, shift count and work time on
 * the left with the amount on the right, then a row of four equal-width cells for idle, lunch,
 * break and pause time. A toggle label and the per-shift entry list both follow the caller-owned
 * expanded state. The card only reads that state and never changes it, so the caller must flip it,
 * for example on a click, for the list to open or close.
 */
package app.reports

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.extendedColors

@Composable
fun ShiftReportCard(worker: WorkerAgg, expanded: MutableState<Boolean>) {
    Column(
        modifier =
            Modifier.padding(
                12.dp,
            ),
        verticalArrangement =
            Arrangement.spacedBy(
                8.dp,
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the name block to the left edge and the amount to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column {
                Text(
                    text = worker.name,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold,
                )
                // Shift count and work time share one line, with the work seconds passed to
                // formatDuration.
                Text(
                    text =
                        "${worker.shifts} смен · работа ${
                            ScreenComposables.formatDuration(worker.workSeconds)
                        }",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // The amount is shown with no decimals using the default locale, e.g. 1234.5 rounds to
            // 1235 ₽.
            Text(
                text = "%.0f ₽".format(worker.amount),
                style = MaterialTheme.typography.titleSmall,
                color = extendedColors().success,
                fontWeight = FontWeight.Bold,
            )
        }
        // Each of the four stats takes weight 1f, so they split the row width equally with 6 dp
        // gaps between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Idle time uses the error color, lunch and break share the warning color, and pause
            // is muted.
            ScreenComposables.statLine(
                label = "⚠ простой",
                value = ScreenComposables.formatDuration(
                    worker.idleSeconds,
                ),
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.weight(
                    1f,
                ),
            )
            ScreenComposables.statLine(
                label = "🍽 обед",
                value = ScreenComposables.formatDuration(
                    worker.lunchSeconds,
                ),
                color = extendedColors().warning,
                modifier = Modifier.weight(
                    1f,
                ),
            )
            ScreenComposables.statLine(
                label = "🚬 перекур",
                value = ScreenComposables.formatDuration(
                    worker.breakSeconds,
                ),
                color = extendedColors().warning,
                modifier = Modifier.weight(
                    1f,
                ),
            )
            ScreenComposables.statLine(
                label = "⏸ пауза",
                value = ScreenComposables.formatDuration(
                    worker.pauseSeconds,
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.weight(
                    1f,
                ),
            )
        }
        // While collapsed the label includes the shift count, e.g. Показать смены (3) ▼; when
        // expanded it switches to the hide label.
        Text(
            text =
                if (expanded.value) "Скрыть смены ▲" else "Показать смены (${worker.shifts}) ▼",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.primary,
        )
        // Entries are drawn in a plain loop, so a worker with many shifts composes all of them at
        // once when expanded.
        if (expanded.value) {
            for (entry in worker.entries) {
                ScreenComposables.shiftEntry(entry)
            }
        }
    }
}
