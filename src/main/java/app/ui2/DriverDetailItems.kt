package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.remote.dto.driver.DriverDetailDto
import com.talvitor.work.data.remote.dto.driver.DriverShiftDto

/**
 * Example: 3725 gives "1ч 2мин". Anything under a minute gives "0мин", and leftover seconds are
 * dropped.
 */
fun formatDuration(seconds: Long?): String {
    if (seconds == null) return "—"
    val h = seconds / 3600
    val m = (seconds % 3600) / 60
    return if (h > 0) "${h}ч ${m}мин" else "${m}мин"
}

/** The driver's card on his detail: name and phone. */
@Composable
fun driverDetailCard(detail: DriverDetailDto) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(detail.fullName, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            detail.phone?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium) }
        }
    }
}

/** The driver's open shift (since when, how long so far), or that he is off shift. */
@Composable
fun driverShiftCard(shift: DriverShiftDto?) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            dimmedCaption("СМЕНА")
            if (shift == null) Text("Не на смене", style = MaterialTheme.typography.bodyMedium)
            else Text("На смене с ${shift.startAt.take(16).replace('T', ' ')} · ${formatDuration(shift.totalSeconds)}", style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** A small grey capital caption over a section. */
@Composable
fun dimmedCaption(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 0.6.sp))
}
