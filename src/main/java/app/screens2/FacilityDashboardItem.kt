/*
 * Shows one facility dashboard entry as a row of two status labels: the total batch count in
 * primary style and the in-production batch count in info style.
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

class FacilityDashboardItem(private val dashboard: FacilityDashboard) {
    @Composable
    fun LazyItemScope.invoke() {
        Row(
            Modifier,
            Arrangement.spacedBy(8.dp)
        ) {
            // Both labels use weight 1 with fill, so after the 8 dp gap the row width is split
            // evenly between them.
            labeledStatusRow("Всего", dashboard.batchesTotal.toString(), Severity.PRIMARY, modifier = Modifier.weight(1.0f, true))
            labeledStatusRow("В произв.", dashboard.batchesInProduction.toString(), Severity.INFO, modifier = Modifier.weight(1.0f, true))
        }
    }
}
