/*
 * Lays out a transfer's details as labelled text pairs in a padded column. The destination is
 * always shown, while the driver and sender sections appear only when their names are non-null and
 * non-blank. Each section's spacer sits inside its own condition, so no gap is left for a hidden
 * section.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto
import kotlin.jvm.functions.Function3

class TransferDetailsCard(private val dto: ToolTransferDto) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Назначение",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
            // A null toSiteObjectName falls back to the generic "→ объект" text, but an empty name
            // still gives just "→ ".
            Text(
                text = if (dto.toSiteObjectName != null) "→ ${dto.toSiteObjectName}" else "→ объект",
                style = MaterialTheme.typography.titleMedium
            )
            // Null, empty or whitespace-only driverName hides the label, the value and the 8dp
            // spacer together.
            if (dto.driverName != null && dto.driverName.isNotBlank()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Везёт",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
                Text(
                    text = dto.driverName ?: "",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Applies the same rule to createdByName: the sender section and its spacer appear
            // only for a non-blank name.
            if (dto.createdByName != null && dto.createdByName.isNotBlank()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Отправил",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
                Text(
                    text = dto.createdByName ?: "",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
