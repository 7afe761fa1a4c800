/*
 * Card body for a photo's time: a row with a primary-tinted icon and a column holding a fixed
 * caption and the hourLabel. The label is reformatted when it parses as an offset date-time and is
 * shown as received otherwise, so a bad value still leaves readable text on the card.
 */
package app.photo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** Содержимое карточки: иконка, подпись «Время» и дата в формате dd.MM.yyyy HH:mm. */
class PhotoCard(private val detail: PhotoDetailData) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(timeIcon(), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Время",
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Starts from the raw label, or from empty text when hourLabel is null, so every
                // failure path below still has a value to display.
                var dateText = detail.hourLabel ?: ""
                try {
                    // Parsing throws both for a null label and for text without an offset, e.g.
                    // "14:00". The catch swallows both cases and keeps the fallback.
                    val dt = OffsetDateTime.parse(detail.hourLabel)
                    val fmt = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
                    // The fields are printed in the parsed offset, not converted to the device
                    // zone, and the offset itself is dropped from the output.
                    dateText = dt.format(fmt)
                } catch (e: Exception) {
                    // fallback
                }
                Text(
                    dateText,
                    fontWeight = V0.B_2.C,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}
