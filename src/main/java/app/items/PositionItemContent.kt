package app.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.toolkit.ToolKitBatchUiState
import app.toolkit.kitStatusLabel
import com.talvitor.work.data.remote.dto.tool_kit.BatchItemDto
import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel

/**
 * One line of a batch: its name, quantity and status; in the partial accept mode a tick that puts
 * it among the lines to accept.
 */
fun PositionItemContent(
    items: List<BatchItemDto>,
    uiState: ToolKitBatchUiState,
    viewModel: ToolKitBatchViewModel,
    kind: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    Row(
        Modifier.fillMaxWidth().clickable(enabled = uiState.partialAcceptMode) { viewModel.toggleAccept(item.id) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (uiState.partialAcceptMode) {
            Checkbox(item.id in uiState.selectedAcceptIds, { viewModel.toggleAccept(item.id) })
        }
        Column {
            Text(item.name + " × " + item.quantity.let { if (it % 1.0 == 0.0) it.toInt().toString() else it.toString() })
            Text(kitStatusLabel(item.status), style = MaterialTheme.typography.bodySmall)
        }
    }
}
