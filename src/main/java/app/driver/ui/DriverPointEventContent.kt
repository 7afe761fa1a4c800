/*
 * Renders one driver point event as a padded column. A header row holds the caller's icon, tint
 * and title, with the formatted event time pushed to the right. Coordinates, notes and a photo
 * follow, each shown only when its DTO field is present. Because the caller picks the icon, tint
 * and title, this one layout serves every event kind.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.talvitor.work.data.remote.dto.driver.DriverPointEventDto
import app.compose.util.JsonConverterFactory

@Composable
internal fun DriverPointEventContent(
    event: DriverPointEventDto,
    icon: ImageVector,
    iconTint: Color,
    eventTitle: String,
) {
    val point = event
    Column(modifier = Modifier.padding(10.dp)) {

        // ── Строка: иконка + название + время
        Row(verticalAlignment = Alignment.CenterVertically) {

            Icon(icon, null, Modifier.size(18.dp), tint = iconTint)
            Spacer(Modifier.width(8.dp))
            Text(
                eventTitle,
                color = iconTint,
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold),
            )
            // The weighted spacer takes all the free width, so the time always sits at the row's
            // right edge however long the title is.
            Spacer(Modifier.weight(1f))
            Text(
                JsonConverterFactory.formatTime(point.occurredAt),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
        }

        // ── Координаты + точность
        val lat = point.latitude
        val lng = point.longitude
        // Coordinates appear only when both latitude and longitude are non-null; if either is
        // missing, the line is left out entirely, accuracy included.
        if (lat != null && lng != null) {
            val accuracy = point.accuracyMeters
            val coordText = buildString {
                // Five decimals keep about metre-level detail, e.g. 55.7558 prints as 55.75580.
                // String.format uses the default locale, so the decimal separator may be a comma.
                append("📍 %.5f, %.5f".format(lat, lng))
                // Accuracy is converted to Float and rounded to whole metres, so 12.6 becomes
                // "±13м". It is appended only when present.
                if (accuracy != null) append(" · ±%.0fм".format(accuracy.toFloat()))
            }
            Text(
                text    = coordText,
                color   = MaterialTheme.colorScheme.onSurfaceVariant,
                style   = MaterialTheme.typography.labelSmall,
                modifier = Modifier.padding(top = 2.dp),
            )
        }

        // ── Заметки
        val notes = point.notes
        // Null, empty and whitespace-only notes are all skipped, so no blank padded line is drawn.
        if (!notes.isNullOrBlank()) {
            Text(
                text    = notes,
                color   = MaterialTheme.colorScheme.onSurfaceVariant,
                style   = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(top = 2.dp),
            )
        }

        // ── Фото
        val photoUrl = point.photoUrl
        if (photoUrl != null) {
            Spacer(Modifier.height(6.dp))
            // The photo fills the width and is capped at 200dp high; Crop scales it to fill those
            // bounds, cutting off any overflow rather than letterboxing.
            AsyncImage(
                model = photoUrl,
                contentDescription = "Фото события",
                modifier = Modifier.fillMaxWidth().heightIn(max = 200.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
