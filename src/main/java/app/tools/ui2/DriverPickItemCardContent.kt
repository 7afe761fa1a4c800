/*
 * Renders one driver row for the pick list: a text column on the left shows the driver's name or
 * phone, and a status chip on the right is styled by the busy flag.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.tool_transfer.DriverPickItemDto

/**
 * Карточка водителя в списке выбора
 */
@Composable
internal fun DriverPickItemCardContent(
    dto: DriverPickItemDto,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the leftover width, so the chip stays pinned to the
        // right edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Title falls back from name to phone to a fixed placeholder. For example, with name
            // null and phone set, the phone becomes the title.
            Text(
                text = dto.name ?: dto.phone ?: "Без имени",
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleSmall
            )

            // The phone is shown as a second line only when the name took the title; otherwise it
            // is already the title or absent, and showing it again would duplicate it.
            if (dto.name != null && dto.phone != null) {
                Text(
                    text = dto.phone,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // Both chips are disabled, so they act as badges, not buttons. The free-driver chip also
        // sets disabledContainerColor, because a disabled chip draws with that color and would
        // otherwise lose its primaryContainer highlight.
        if (dto.busy) {
            AssistChip(
                onClick = { },
                label = { Text("") },
                enabled = false
            )
        } else {
            AssistChip(
                onClick = { },
                label = { Text("") },
                enabled = false,
                colors = AssistChipDefaults.assistChipColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    disabledContainerColor = MaterialTheme.colorScheme.primaryContainer
                )
            )
        }
    }
}
