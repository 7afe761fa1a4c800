/*
 * Renders one foreman as a card with a header, a row of count tags, and an optional progress bar.
 * An expandable installer list sits below these. Only the expanded flag is local state; everything
 * else is read straight from the DTO on each recomposition.
 */
package app.curator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.lambda.AppTheme
import com.talvitor.work.data.remote.dto.curator.CuratorForemanDto

@Composable
private fun ForemanCard(foreman: CuratorForemanDto) {
    // remember keeps the flag across recompositions of this card, but it starts collapsed again
    // whenever the card leaves composition and comes back.
    var expanded by remember { mutableStateOf(false) }
    Card {
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Avatar tile with the primary colour at 10% alpha behind the person icon.
                Surface(
                    shape = MaterialTheme.shapes.small,
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                ) {
                    Icon(Icons.Default.Person, contentDescription = null)
                }
                Spacer(Modifier.width(12.dp))
                // weight(1f) gives the name column all width left after the avatar and button.
                // Long names and phones then end in an ellipsis, and the toggle stays at the right
                // edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = foreman.displayName,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Text(
                        text = foreman.phone,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The toggle appears only when there is something to expand.
                if (foreman.installers.isNotEmpty()) {
                    IconButton(onClick = { expanded = !expanded }) {
                        Icon(
                            if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                            contentDescription = null,
                        )
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Team size, today's shifts and tool count are always shown, even when zero.
                ColoredTag(Icons.Default.Group, "${foreman.teamSize} чел.")
                ColoredTag(Icons.Default.Schedule, "${foreman.totalShiftsToday} смен")
                ColoredTag(Icons.Default.Build, "${foreman.toolsCount} инстр.")
                // The photo tag appears only for a positive pending count and uses the warning
                // colour so it stands out from the neutral tags.
                if (foreman.pendingPhotosCount > 0) {
                    ColoredTag(
                        Icons.Default.PhotoCamera,
                        "${foreman.pendingPhotosCount} фото",
                        AppTheme.extendedColors.warning,
                    )
                }
            }
            // A zero or negative percentage hides both the bar and its label.
            if (foreman.completionPercentage > 0) {
                Spacer(Modifier.height(8.dp))
                // The percentage is scaled to the 0..1 range the indicator expects. For example,
                // 62.5 gives 0.625 and fills about five eighths of the bar.
                LinearProgressIndicator(
                    progress = { (foreman.completionPercentage / 100).toFloat() },
                    modifier = Modifier.fillMaxWidth().clip(MaterialTheme.shapes.extraSmall),
                    color = AppTheme.extendedColors.success,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
                Spacer(Modifier.height(4.dp))
                // %.0f rounds to a whole number and %% prints a literal percent sign. For example,
                // 62.4 becomes "62% выполнено".
                Text(
                    text = String.format("%.0f%% выполнено", foreman.completionPercentage),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The installers check is repeated so the section stays hidden if the list becomes
            // empty while expanded is still true.
            if (expanded && foreman.installers.isNotEmpty()) {
                Spacer(Modifier.height(12.dp))
                HorizontalDivider()
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "Монтажники",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(Modifier.height(8.dp))
                // Each installer gets its own card followed by a 4 dp gap, so a gap also follows
                // the last one.
                foreman.installers.forEach { installer ->
                    InstallerCard(installer)
                    Spacer(Modifier.height(4.dp))
                }
            }
        }
    }
}
