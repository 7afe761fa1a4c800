/*
 * Renders one part of a tool catalog row, chosen by kind. Kind 0 is the name in up to two lines.
 * Kind 1 is a one-line summary. Kind 2 is an icon chosen by the item's own kind. Any other kind
 * draws that same icon inside a lightly tinted surface.
 */
package app.ui.lists

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.tool_kit.ToolCatalogItem

@Composable
private fun ToolCatalogItemContent(item: ToolCatalogItem, kind: Int) {
    when (kind) {
        0 -> Text(text = item.name, maxLines = 2, overflow = TextOverflow.Ellipsis)
        1 -> {
            // listOfNotNull drops a null category and a null or blank description. For example,
            // category "Drills", blank description and quantity 3 give "Drills · доступно: 3".
            val parts = listOfNotNull(
                item.category,
                item.description?.takeIf { it.isNotBlank() },
                "доступно: ${item.quantity}",
            )
            Text(text = parts.joinToString(" · "), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        2 -> {
            // Only the exact value "consumable" picks the consumable icon, and any other value
            // uses the build icon.
            val icon = if (item.kind == "consumable") {
                BatchDetailScreen.consumableIcon()
            } else {
                PresentationUtils.buildIcon
            }
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.padding(8.dp).size(20.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
        else -> {
            // Kind icon on a tinted background.
            Surface(
                shape = MaterialTheme.shapes.small,
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
            ) {
                // The recursion passes a fixed kind 2, so it stops after one level.
                ToolCatalogItemContent(item, 2)
            }
        }
    }
}
