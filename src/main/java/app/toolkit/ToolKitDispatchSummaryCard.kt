/*
 * Shows the dispatch team count with a slider that changes it, next to a total quantity passed in
 * by the caller. Each slider move goes to a ToolKitDispatchCallbacks in mode 0, which rounds the
 * value, clamps it to 1..20, stores it as teamsCount in the view model's UI state and calls
 * recalculate. The card then shows the new count only when it is recomposed with updated toolKit
 * state.
 */
package app.toolkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Group
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.toolkits.ToolKitDispatchViewModel

@Composable
fun ColumnScope.ToolKitDispatchSummaryCard(
    toolKit: ToolKitDispatchUiState,
    quantity: Int,
    viewModel: ToolKitDispatchViewModel,
) {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Default.Group,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.width(8.dp))
            // Reads teamsCount from the passed state, not from the slider, so the label and the
            // slider position always agree.
            Text(
                text = "Команд: ${toolKit.teamsCount}",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // This weighted spacer takes the leftover width and pushes the quantity label to the
            // far end of the row.
            Spacer(Modifier.weight(1f))
            Text(
                text = "$quantity ед.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Spacer(Modifier.height(8.dp))
        // The 18 steps between the two ends give 20 stops, one for each whole number from 1 to 20,
        // so drags land on integers before the callback rounds them.
        Slider(
            value = toolKit.teamsCount.toFloat(),
            onValueChange = ToolKitDispatchCallbacks(viewModel, 0),
            valueRange = 1f..20f,
            steps = 18,
        )
        // These end labels are plain text and must be changed by hand if valueRange changes.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = "1",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(
                text = "20",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
