/*
 * Lays out one timeline event as a padded column. A header row shows the time and the author,
 * separated by a middle dot, and the title and description follow underneath. Every value is read
 * from the captured TimelineEvent, so showing another event needs a new instance. The ColumnScope
 * argument is not used.
 */
package coordinator

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Card content for a single timeline event. */
internal class ItemCardLambda(
    private val item: TimelineEvent,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The time takes the event's own domainColor, while the author text uses the
                // theme's onSurfaceVariant color.
                Text(
                    text = item.time,
                    color = item.domainColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "· " + item.author,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                )
            }
            // Only this 4.dp gap separates the header row from the title, and the title and
            // description sit directly on top of each other.
            Spacer(Modifier.height(4.dp))
            Text(
                text = item.title,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = item.description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
            )
        }
    }
}
