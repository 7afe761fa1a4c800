package app.tools.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

/** A transfer as one line of the inventory: its tools and its status; a tap runs the action. */
@Composable
fun InventoryItemRow(dto: ToolTransferDto, onActionClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onActionClick).padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(dto.items.joinToString { (it.toolName ?: "Инструмент") + " × " + it.quantity }, modifier = Modifier.weight(1f))
        Text(transferStatusLabel(dto.status), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
    }
}

/** A transfer as a panel: the card of the hub. */
@Composable
fun ToolPanelContent(dto: ToolTransferDto, onActionClick: () -> Unit) {
    ToolTransferCard(dto, onActionClick)
}

/** Bodies of the tool cards. */
object CardContent {
    /** The highlighted card of the tool actions: what the user is asked to do. */
    val itemCard: @Composable ColumnScope.() -> Unit = {
        Text(
            "Проверьте инструмент и выберите действие",
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
