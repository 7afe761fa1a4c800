package app.cyrafen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.remote.dto.AdminShiftDto
import app.remote.dto.ShiftAuditEntry
import com.talvitor.work.presentation.screens.curator.cyrafen.CyraFenViewModel

/** The shift cards of the list (CyraFenContent, the shift_admin screen) and the open shift's edit panel. */
fun LazyListScope.cyraFenItems(uiState: State<CyraFenUiState>, viewModel: CyraFenViewModel) {
    items(uiState.value.shifts.filterIsInstance<AdminShiftDto>(), key = { it.id }) { shift ->
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text("${time(shift.startAt)} – ${time(shift.finishAt)}", fontWeight = FontWeight.Bold)
                Text(listOfNotNull(shift.objectName, if (shift.status == "active") "идёт" else "завершена",
                    "%.1f ч".format(shift.totalSeconds / 3600.0), shift.auditCount.takeIf { it > 0 }?.let { "правок: $it" }).joinToString(" · "))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { viewModel.selectShift(shift) }) { Text("Изменить") }
                    if (shift.status != "active") OutlinedButton(onClick = { viewModel.reopenShift(shift, "Переоткрыта куратором") }) { Text("Переоткрыть") }
                }
            }
        }
    }
    uiState.value.selectedShift?.let { shift -> item(key = "edit-" + shift.id) { EditShiftPanel(shift, uiState.value.audit.orEmpty().filterIsInstance<ShiftAuditEntry>(), viewModel) } }
}
