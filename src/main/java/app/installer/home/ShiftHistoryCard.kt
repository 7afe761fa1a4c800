/*
 * Lays out one shift as a header row and two columns of label/value pairs. All times come from the
 * shared parseDate helper. A missing or unparseable value shows a dash, except the header date,
 * which falls back to raw text. Duration text comes from the view model, so this card does no
 * arithmetic on minutes.
 */
package app.installer.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.work.repository.ShiftHistoryData
import com.talvitor.work.presentation.screens.shift_history.ShiftHistoryViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/** Card body for one shift: date and status on top, start/finish times, net duration and photo count below. */
@Composable
fun ColumnScope.ShiftHistoryCard(
    shift: ShiftHistoryData,
    viewModel: ShiftHistoryViewModel
) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // startAt is parsed here for the header and again for the start time, because this
            // value lives only inside the header row.
            val date = parseDate(shift.startAt)
            // Falls back to the raw date part of the timestamp when it cannot be parsed
            val dateText = if (date == null) {
                // take(10) returns the whole string when it is shorter than ten characters, so
                // short input is never cut off with an error.
                shift.startAt.take(10)
            } else {
                // Month names always use the Russian locale whatever the device language is, while
                // the times below use the device default locale.
                SimpleDateFormat("d MMMM yyyy", Locale("ru")).format(date)
            }
            Text(dateText, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            StatusChip(shift.status)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // If startAt fails to parse, the start time shows a dash instead of raw text.
                val timeStart = parseDate(shift.startAt)?.let { t -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(t) } ?: "—"
                InfoRow("Старт", timeStart)
                // durationMinutes is passed unchanged, so formatDuration decides how any value,
                // including zero, is shown.
                InfoRow("Чистое", viewModel.formatDuration(shift.durationMinutes))
            }
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // A null endAt and an endAt that fails to parse both produce a dash.
                val timeEnd = shift.endAt?.let { end -> parseDate(end) }?.let { t -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(t) } ?: "—"
                InfoRow("Финиш", timeEnd)
                // photosCount is nullable. Null shows a dash, while 0 shows the digit 0.
                InfoRow("Фото", shift.photosCount?.toString() ?: "—")
            }
        }
    }
}
