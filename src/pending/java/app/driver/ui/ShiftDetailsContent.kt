/*
 * Renders the body of a card for a running shift. It shows a header with a status label and the
 * start time, then the total duration from formatDuration. Below that comes a row with any
 * non-zero pause, lunch, break and idle durations, and then an optional start photo with its
 * coordinates. All values come from the single DriverShiftDto the class holds. Each optional part
 * is drawn only when its field is present, so a shift with none of them shows just the header and
 * the total.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import app.tools.ui.ComposeHelpers
import app.ui2.formatDuration
import coil.compose.AsyncImage
import com.talvitor.work.data.remote.dto.driver.DriverShiftDto

internal class ShiftDetailsContent(
    private val shift: DriverShiftDto
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The start time is not parsed. Indices 11 until 16 match the HH:mm position in a
     * "yyyy-MM-ddTHH:mm" prefix, so any startAt of 16 or more characters shows whatever five
     * characters sit there.
     */
    override fun invoke(
        `$this$Card`: ColumnScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // HH:mm part of the start timestamp, or a dash when it is too short
        val startTime: String = shift.startAt.takeIf { it.length >= 16 }?.substring(11, 16) ?: "—"
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = ComposeHelpers.getPlayArrowIcon(),
                    contentDescription = null,
                    tint = Color(4279286145L)
                )
                Spacer(modifier = Modifier.width(width = 6.dp))
                Text(
                    text = "СМЕНА ИДЁТ",
                    color = Color(4278607686L),
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.6.sp
                    )
                )
                // The weighted spacer takes up the free width, which pushes the start-time text to
                // the right edge of the header row.
                Spacer(modifier = Modifier.weight(weight = 1f))
                Text(
                    text = "с ${startTime}",
                    color = Color(4278607686L),
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Spacer(modifier = Modifier.height(height = 8.dp))
            Text(
                text = formatDuration(shift.totalSeconds),
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
            )
            // Each counter gets a chip only when it is non-null and above zero. spacedBy puts 12
            // dp only between chips that actually appear, so when every counter is null or zero
            // the row draws nothing except its 4 dp top padding.
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                shift.pauseSeconds?.takeIf { it > 0L }?.let { pause ->
                    Text(text = "⏸ ${formatDuration(pause)}", style = MaterialTheme.typography.labelSmall)
                }
                shift.lunchSeconds?.takeIf { it > 0L }?.let { lunch ->
                    Text(text = "🍽 ${formatDuration(lunch)}", style = MaterialTheme.typography.labelSmall)
                }
                shift.breakSeconds?.takeIf { it > 0L }?.let { br ->
                    Text(text = "🚬 ${formatDuration(br)}", style = MaterialTheme.typography.labelSmall)
                }
                shift.idleSeconds?.takeIf { it > 0L }?.let { idle ->
                    Text(text = "⚠ ${formatDuration(idle)}", style = MaterialTheme.typography.labelSmall)
                }
            }
            // The photo block appears whenever the URL is non-null, even if it is an empty string.
            // AsyncImage loads it through Coil at full width, caps it at 220 dp tall, crops it to
            // fill that box and rounds its corners by 10 dp.
            shift.shiftStartPhotoUrl?.let { photoUrl ->
                Spacer(modifier = Modifier.height(height = 10.dp))
                Text(
                    text = "Фото при старте смены:",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(modifier = Modifier.height(height = 4.dp))
                AsyncImage(
                    model = photoUrl,
                    contentDescription = "Фото начала смены",
                    modifier = Modifier.fillMaxWidth()
                        .heightIn(max = 220.dp)
                        .clip(RoundedCornerShape(10.dp)),
                    contentScale = ContentScale.Crop
                )
                // Coordinates appear only inside the photo block and only when both latitude and
                // longitude are non-null. A shift with a start location but no photo URL therefore
                // shows no location.
                shift.shiftStartLat?.let { lat ->
                    shift.shiftStartLng?.let { lng ->
                        Spacer(modifier = Modifier.height(height = 4.dp))
                        // String.format uses the default locale and rounds to five decimals. For
                        // example, 55.1234567 prints as 55.12346, and in some locales the decimal
                        // separator is a comma.
                        Text(
                            text = String.format("📍 %.5f, %.5f", lat, lng),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
   }

}
