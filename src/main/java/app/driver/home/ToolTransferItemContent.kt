/*
 * Renders one tool transfer card: a chip showing the caller's title tinted by containerColor, the
 * quantity, the item name, optional destination and kit lines, and a full-width action button
 * chosen by the transfer's status string. The composable holds no state. It reads everything from
 * the ToolTransferDto and its parameters, and reports taps only through onDispatchedClick and
 * onInTransitClick, so the caller must update the transfer and recompose. isChecked disables
 * whichever button is shown.
 */
package app.driver.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

@Composable
fun ToolTransferItemContent(
    transferDto: ToolTransferDto,
    isChecked: Boolean,
    onDispatchedClick: () -> Unit,
    onInTransitClick: () -> Unit,
    containerColor: Color,
    title: String,
) {
    Column(Modifier.padding(16.dp)) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The chip works as a colored label: its background is containerColor at 15% alpha and
            // its text is containerColor at full strength, so one caller-chosen color drives both.
            AssistChip(
                onClick = {},
                label = { Text(text = title) },
                colors = AssistChipDefaults.assistChipColors(
                    containerColor = containerColor.copy(alpha = 0.15f),
                    labelColor = containerColor
                )
            )
            // The weighted spacer takes all leftover width and pushes the quantity to the right
            // edge; a quantity of 3 reads × 3.
            Spacer(Modifier.weight(1f))
            Text(
                "× ${transferDto.quantity}",
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )
        }

        Spacer(Modifier.height(8.dp))

        // The name falls back from toolName to kitItemName to a fixed label. A transfer with
        // toolName null shows kitItemName, and one with both null still shows text.
        Text(
            transferDto.toolName ?: transferDto.kitItemName ?: "Инструмент",
            style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
        )

        // The destination and kit lines each appear only when their field is non-null, each with
        // its own 2dp gap, so absent fields leave no blank space.
        transferDto.toSiteObjectName?.let { siteName ->
            Spacer(Modifier.height(2.dp))
            Text(
                "→ $siteName",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        transferDto.kitName?.let { kitName ->
            Spacer(Modifier.height(2.dp))
            Text(
                "Из комплекта: $kitName",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }

        Spacer(Modifier.height(12.dp))

        // This when is a statement with no else branch, so any other status string, including
        // null, renders no button and leaves only the 12dp spacer above. Matching is exact and
        // case-sensitive.
        when (transferDto.status) {
            "dispatched" ->
                Button(
                    onClick = { onDispatchedClick() },
                    enabled = !isChecked,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    // A dispatched transfer sends its tap to onDispatchedClick, and the button
                    // stays disabled while isChecked is true.
                    Text("В пути")
                }
            "in_transit" ->
                Button(
                    onClick = { onInTransitClick() },
                    enabled = !isChecked,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.tertiary,
                        contentColor = MaterialTheme.colorScheme.onTertiary
                    )
                ) {
                    // The in-transit button uses the tertiary color pair to look different from
                    // the dispatched one and reports its tap through onInTransitClick.
                    Text("Готово")
                }
        }
    }
}
