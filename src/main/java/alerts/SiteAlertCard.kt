/*
 * Draws one alert as a padded column. The header row holds a colored dot, the title and a severity
 * tag, followed by the description and an optional actor and time line. The caller's
 * backgroundColor tints both the dot and the severity tag so they match.
 */
package alerts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.remote.dto.CuratorAlertItemDto

@Composable
fun ColumnScope.SiteAlertCard(site: CuratorAlertItemDto, backgroundColor: Color) {
    Column(Modifier.padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // RoundedCornerShape(50) means a 50 percent corner radius, so the 8dp square is
            // clipped to a circle.
            Box(
                Modifier
                    .size(8.dp)
                    .clip(RoundedCornerShape(50))
                    .background(backgroundColor)
            )
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the title all the leftover width, which pushes the severity tag to
            // the end of the row.
            Text(site.title, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
            Text(
                site.severity.uppercase(),
                color = backgroundColor,
                fontSize = 9.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.height(4.dp))
        Text(
            site.description,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
            fontSize = 12.sp
        )
        // These values are copied to locals so the null checks below work on stable values.
        val who = site.actorName
        val when2 = site.createdAt
        if (who != null || when2 != null) {
            Spacer(Modifier.height(4.dp))
            Text(
                listOfNotNull(who, when2?.take(16)?.replace("T", " ")).joinToString(" · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 10.sp,
            )
        }
    }
}
