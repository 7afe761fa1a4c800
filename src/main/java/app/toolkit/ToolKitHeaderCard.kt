/*
 * Shows a tool kit's name above a one-line summary of how many of its positions are included and
 * their total quantity. The caller works out both counts.
 */
package app.toolkit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto

@Composable
fun ColumnScope.ToolKitHeaderCard(toolKit: ToolKitDto, count: Int, quantity: Int) {
    // Uses 16dp padding on every side.
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        Text(
            text = toolKit.name,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(Modifier.height(4.dp))
        // With count 3, itemsCount 5 and quantity 12, this line reads "3/5 позиций включены • 12
        // ед.".
        Text(
            text = "$count/${toolKit.itemsCount} позиций включены • $quantity ед.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
