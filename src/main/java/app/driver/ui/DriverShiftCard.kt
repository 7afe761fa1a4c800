/*
 * Draws one shift as a row: a clock icon, a column with the start stamp, total duration and a
 * summary of nonzero breaks, and a start photo thumbnail on the right when a URL is present. Every
 * duration is formatted with formatDuration, and Coil's AsyncImage loads the photo asynchronously.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.formatDuration
import coil.compose.AsyncImage
import com.talvitor.work.data.remote.dto.driver.DriverShiftDto

@Composable
internal fun DriverShiftCard(shift: DriverShiftDto) {
    Row(
        Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Schedule,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            // Дата начала + продолжительность смены
            val dateLabel = if (shift.startAt.length >= 16) {
                // When startAt has at least 16 characters, characters 0–9 are taken as the date
                // and 11–15 as the time, skipping the separator at index 10, so a stamp shaped
                // "YYYY-MM-DDTHH:MM:SS" becomes "YYYY-MM-DD HH:MM". Shorter strings keep only
                // their first 10 characters.
                val d = shift.startAt.substring(0,10)
                val t = shift.startAt.substring(11,16)
                "$d $t"
            } else shift.startAt.take(10)
            Text(
                text = "$dateLabel · ${formatDuration(shift.totalSeconds)}",
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
            )
            // Компактная сводка, пропускаем нулевые значения
            val parts = buildList {
                // Null and zero durations are both skipped, so a shift with no pauses and no
                // auto-close marker shows no second line at all.
                shift.pauseSeconds?.takeIf { it > 0 }?.let { add("пауза ${formatDuration(it)}") }
                shift.lunchSeconds?.takeIf { it > 0 }?.let { add("обед ${formatDuration(it)}") }
                shift.breakSeconds?.takeIf { it > 0 }?.let { add("перекур ${formatDuration(it)}") }
                shift.idleSeconds?.takeIf { it > 0 }?.let { add("простой ${formatDuration(it)}") }
                // A shift whose idleReason begins with "auto-closed" gets an extra marker, even
                // when every duration is zero.
                if (shift.idleReason?.startsWith("auto-closed") == true) add("автозакрыта")
            }
            if (parts.isNotEmpty()) Text(
                text = parts.joinToString(" · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
        shift.shiftStartPhotoUrl?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.size(40.dp).clip(RoundedCornerShape(6.dp)),
                contentScale = ContentScale.Crop
            )
        }
    }
}
