/*
 * Builds a lazy-list item that shows the dashboard's lunch and smoke-break worker counts side by
 * side in one row, with INFO and NEUTRAL severities.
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

internal fun workerBreakItem(
    dashboard: FacilityDashboard,
): @Composable LazyItemScope.() -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Weight 1f on both rows splits the width left after the single 8 dp gap equally between
        // the two counts.
        LabeledStatusRow(
            "\uD83C\uDF7D Обед",
            dashboard.workersOnLunch.toString(),
            Severity.INFO,
            modifier = Modifier.weight(1f),
        )
        LabeledStatusRow(
            "\uD83D\uDEAC Перекур",
            dashboard.workersOnSmoke.toString(),
            Severity.NEUTRAL,
            modifier = Modifier.weight(1f),
        )
    }
}
