/*
 * Renders the header row for one shift, with a calendar icon and the shift date on the left and
 * the shift's photo count on the right. The date string is parsed as an ISO offset date-time and
 * reformatted as day, full month name and year in the Russian locale. If parsing or formatting
 * throws, the raw string is shown unchanged. The row keeps no state and depends only on the
 * ShiftWithPhotos passed in.
 */
package app.gallery.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

@Composable
fun GalleryContent(shift: ShiftWithPhotos) {
    // SpaceBetween pushes the date group to the start and the count to the end of the full-width
    // row.
    Row(
        Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.DateRange, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(8.dp))
            Text(
                text = try { 
                    // SimpleDateFormat formats in the device's default time zone, so the day shown
                    // can differ from the day in the string's own offset.
                    SimpleDateFormat("d MMMM yyyy", Locale("ru")).format(
                        Date.from(OffsetDateTime.parse(shift.shiftDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant())
                    ) 
                } catch (_: Exception) { 
                    // Any failure, such as a string without an offset, shows shiftDate exactly as
                    // received.
                    shift.shiftDate 
                }, 
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // loadPhotos only builds entries with at least one photo, so from that path this count is
        // at least 1.
        Text(
            "${shift.photos.size} фото",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
