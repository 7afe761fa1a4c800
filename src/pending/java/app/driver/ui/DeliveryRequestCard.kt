/*
 * Renders one delivery request inside the caller's column. A header row holds the type chip, an
 * optional priority chip and the shortened id at the right edge. Below it come the object name,
 * the deadline line and the item list on a tinted panel, then notes and creator only when they are
 * present. All text comes from the single DTO. The caller supplies the chip colors and the type
 * label, and DeliveryRequestItems draws the items.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.remote.dto.driver.DeliveryRequestOutDto

/**
 * Содержимое карточки заявки на доставку: метки, номер, объект, срок,
 * заметки и автор заявки.
 */
@Composable
fun ColumnScope.DeliveryRequestCard(
    request: DeliveryRequestOutDto,
    accent: Color,
    priorityColor: Color,
    label: String
) {
    // Inner 16dp padding wraps the whole card body, so every row below lines up on the same inset.
    Column(Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Surface(shape = RoundedCornerShape(6.dp), color = accent.copy(alpha = 0.15f)) {
                Text(label, color = accent)
            }
            // The chip is hidden only for the exact string "normal". A null priority does not
            // equal it, so it still gets a chip, and orEmpty leaves that chip's text blank.
            if (request.priority != "normal") {
                Spacer(Modifier.width(6.dp))
                Surface(shape = RoundedCornerShape(6.dp), color = priorityColor.copy(alpha = 0.15f)) {
                    Text(request.priority.orEmpty(), color = priorityColor)
                }
            }
            // This weighted spacer takes all leftover row width, which pushes the id text to the
            // right edge.
            Spacer(Modifier.weight(1f))
            // take(8) keeps at most the first eight characters, and shorter ids show whole.
            Text(
                "#${request.id.take(8)}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp
            )
        }
        Spacer(Modifier.height(12.dp))
        Text(
            request.objectName ?: "Без объекта",
            fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        // With time "14:00" the line reads "К 14:00 · " followed by the date. A null time shows a
        // dash instead.
        Text(
            "К ${request.needByTime ?: "—"} · ${request.needByDate}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp
        )

        Spacer(Modifier.height(12.dp))
        // fillMaxWidth makes the items panel span the card even when its content is narrow.
        Surface(
            Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.surfaceVariant
        ) {
            DeliveryRequestItems(request)
        }

        // The notes text and its spacer appear only when notes contain non-whitespace characters.
        if (!request.notes.isNullOrBlank()) {
            Spacer(Modifier.height(6.dp))
            Text(request.notes, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        }
        // The creator line and its spacer appear only for a non-null name. An empty name still
        // prints the label.
        request.creatorName?.let { creator ->
            Spacer(Modifier.height(8.dp))
            Text("Создал: $creator",
                color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        }
    }
}
