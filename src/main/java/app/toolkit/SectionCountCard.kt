/*
 * Builds a card body with a tinted badge beside the section title and a positions count. Below
 * them, a single row holds one StatusChip for each entry of items.
 */
package app.toolkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * title is an Int shown as the number before the positions word. The heading text comes from
 * sectionTitle.
 */
internal fun SectionCountCard(
    title: Int,
    sectionTitle: String,
    items: Map<String, Int>,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The badge background is the primary colour at 12% alpha. Its inner content comes
            // from Colors.iconBadgeContent.
            Surface(
                shape = MaterialTheme.shapes.small,
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
                content = Colors.iconBadgeContent,
            )
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = sectionTitle,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = "$title позиций",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        // Chips follow the map's iteration order, one per entry. For example, two entries give two
        // chips spaced 8.dp apart, and an empty map leaves the row empty below the spacer.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for ((key, value) in items) {
                StatusChip(label = key, count = value)
            }
        }
    }
}
