package app.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.toolkit.ToolKitBatchUiState
import com.talvitor.work.data.remote.dto.tool_kit.BatchViewDto
import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel

/**
 * The head of a kit batch's list: [label] (in bold when [title]), the site object, the driver and
 * the note, and the state's error or message.
 */
fun BatchHeaderItem(
    dto: BatchViewDto,
    uiState: ToolKitBatchUiState,
    label: String,
    title: Boolean,
    viewModel: ToolKitBatchViewModel,
): @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(label, fontWeight = if (title) FontWeight.Bold else FontWeight.Normal, style = MaterialTheme.typography.titleMedium)
        Text("Объект: " + (dto.siteName ?: "—"))
        Text("Водитель: " + (dto.driverName ?: "—"))
        dto.note?.let { Text("Примечание: $it") }
        uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        uiState.message?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
    }
}
