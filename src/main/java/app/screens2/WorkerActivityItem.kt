/*
 * Builds a lazy-list item that shows the dashboard's counts of workers working, on pause and idle
 * side by side in one row, each as a LabeledStatusRow with its own severity.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.LabeledStatusRow
import app.ui.components.Severity
import com.talvitor.work.data.models.FacilityDashboard

internal fun workerActivityItem(
    dashboard: FacilityDashboard,
): @Composable LazyItemScope.() -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Weight 1f on all three rows gives each one a third of the width left after the two 8 dp
        // gaps.
        LabeledStatusRow(
            "Работают",
            dashboard.workersActivelyWorking.toString(),
            Severity.SUCCESS,
            modifier = Modifier.weight(1f),
        )
        LabeledStatusRow(
            "Пауза",
            dashboard.workersOnPause.toString(),
            Severity.WARNING,
            modifier = Modifier.weight(1f),
        )
        LabeledStatusRow(
            "Простой",
            dashboard.workersOnIdle.toString(),
            Severity.ERROR,
            modifier = Modifier.weight(1f),
        )
    }
}
