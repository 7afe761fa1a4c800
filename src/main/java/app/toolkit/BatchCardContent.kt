/*
 * Builds the content for a batch card's column. A header row shows an icon, a title and a hint
 * that follow the selective flag, next to a switch that reports changes through
 * ToolKitBatchActionHandler. Only in selective mode, a second row adds two action buttons and the
 * count of chosen positions. The lambda captures its three arguments when it is created, so new
 * values need a new lambda.
 */
package app.toolkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import utils.PresentationUtils
import app.cyrafen.ui.ShiftScreen
import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel

internal fun BatchCardContent(
    selective: Boolean,
    viewModel: ToolKitBatchViewModel,
    selectedCount: Int,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When selective is true the checklist icon is shown, otherwise
        // ShiftScreen.selectionIcon(). A null contentDescription marks it as decorative for
        // accessibility.
        Icon(
            imageVector = if (selective) PresentationUtils.checklistIcon
            else ShiftScreen.selectionIcon(),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all width left after the icon, spacer and switch, which
        // keeps the switch pinned to the end edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = if (selective) "Выборочный приём" else "Полный приём",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = if (selective) "Отметьте принятые позиции"
                else "Принять все доставленные позиции",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // The switch keeps no state of its own. Toggling calls
        // ToolKitBatchActionHandler(viewModel, 0) with the new value, and the thumb only moves
        // once the caller passes a new selective value.
        Switch(
            checked = selective,
            onCheckedChange = ToolKitBatchActionHandler(viewModel, 0),
        )
    }
    if (selective) {
        // Present only in selective mode. Both buttons target the same view model through
        // ToolKitBatchAction, with indices 0 and 1.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Button(
                onClick = ToolKitBatchAction(viewModel, 0),
                content = Colors.firstButtonContent,
            )
            Button(
                onClick = ToolKitBatchAction(viewModel, 1),
                content = Colors.secondButtonContent,
            )
            // The weighted spacer takes all free width, so the count label sits at the row's end
            // edge. For example, selectedCount 3 shows 3 after the colon.
            Spacer(Modifier.weight(1f))
            Text(
                text = "Выбрано: $selectedCount",
                modifier = Modifier.padding(top = 12.dp, end = 8.dp),
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
