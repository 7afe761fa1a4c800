/*
 * Renders the heading block of a tool kit card: the name in bold, an optional description, and a
 * row with two icon badges for team size and item count. It only reads the ToolKitDto it was built
 * with and holds no state or callbacks.
 */
package app.toolkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.notifications.NotificationsScreen
import app.toolkit.ToolKitIcons

class ToolKitHeaderCard2(private val toolKit: com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Theme values are read once here and reused by every text below.
        val typography = MaterialTheme.typography
        val colors = MaterialTheme.colorScheme
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = toolKit.name, fontWeight = FontWeight.Bold, style = typography.titleLarge)
            // A null or blank description is skipped along with its spacer, so the badge row then
            // sits one 8 dp gap under the name instead of after two gaps.
            toolKit.description?.let { d -> if (!d.isBlank()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = d, color = colors.onSurfaceVariant, style = typography.bodyMedium)
            }}
            Spacer(modifier = Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // Labels are built from raw counts, e.g. teamSize 5 and itemsCount 12 read "На 5
                // чел." and "12 позиций". The word forms stay the same whatever the number.
                IconBadge(icon = NotificationsScreen.getGroupsIcon(), text = "На " + toolKit.teamSize.toString() + " чел.")
                IconBadge(icon = ToolKitIcons.getItemsIcon(), text = toolKit.itemsCount.toString() + " позиций")
            }
        }
    }
}
