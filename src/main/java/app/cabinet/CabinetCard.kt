/*
 * Shows one cabinet's summary in a padded, full-width row: its total length beside the number of
 * windows in its tree node, spaced evenly.
 */
package app.cabinet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.work.repository.CabinetNode
import com.talvitor.work.data.remote.dto.object_v3.CabinetDto

@Composable
fun ColumnScope.CabinetCard(
    cabinet: CabinetDto,
    tree:    CabinetNode,
) {
    // For example, 1250 mm shows as 1.25 м, with the default locale's decimal separator; a null
    // length shows a dash.
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.SpaceAround,
    ) {
        // Length is stored in millimetres and shown in metres.
        Stat(cabinet.totalLengthMm?.let { "%.2f м".format(it / 1000.0) } ?: "—", "Длина")
        Stat("${tree.windows.size}", "Окон")
    }
}
