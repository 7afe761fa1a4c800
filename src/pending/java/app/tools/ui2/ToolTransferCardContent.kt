/*
 * Draws the body of a tool transfer card: a weighted text column filling the row beside a trailing
 * icon, showing the tool and quantity, optional sender and driver names, and a status label
 * colored by severity.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shift.ShiftScreen
import app.ui.components.Severity
import app.ui.components.severityText
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

/**
 * Содержимое карточки передачи инструмента.
 */
@Composable
fun ColumnScope.ToolTransferCardContent(
    dto: ToolTransferDto,
    statusLabel: String,
    severity: Severity,
) {
    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            // A null toolName falls back to the generic label; for example, quantity 3 then gives
            // "Инструмент × 3".
            val toolLabel = (dto.toolName ?: "Инструмент") + " × ${dto.quantity}"
            Text(toolLabel, fontWeight = FontWeight.C, style = MaterialTheme.typography.k)
            // Null names are dropped, so the meta line holds zero, one or both parts joined by a
            // middle dot.
            val meta = listOfNotNull(
                dto.createdByName?.let { "От: $it" },
                dto.driverName?.let { "Везёт: $it" },
            ).joinToString(" · ")
            // With neither name present the joined string is empty and the line is skipped.
            if (meta.isNotEmpty()) {
                Text(meta, color = MaterialTheme.colorScheme.s, style = MaterialTheme.typography.o)
            }
            Spacer(Modifier.size(4.dp))
            severityText(text = statusLabel, color = severity)
        }
        Icon(ShiftScreen.trailingIcon(), contentDescription = null, tint = MaterialTheme.colorScheme.s)
    }
}
