/*
 * Shows the dashboard's batches ready to ship and batches completed today as two status cells side
 * by side, both with success severity, as one item of a lazy list.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.Severity
import app.ui.components.labeledStatusRow
import com.talvitor.work.data.models.FacilityDashboard

@Composable
fun LazyItemScope.FacilityDashboardItem2(
    dashboard: FacilityDashboard
) {
    // Both cells have weight 1f, so they split whatever width remains after the 8 dp gap evenly.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp
        )
    ) {
        labeledStatusRow(
            "К отгрузке",
            dashboard.batchesReadyToShip.toString(),
            Severity.SUCCESS,
            modifier = Modifier.weight(1f)
        )
        labeledStatusRow(
            "Сдано сегодня",
            dashboard.batchesCompletedToday.toString(),
            Severity.SUCCESS,
            modifier = Modifier.weight(1f)
        )
    }
}
