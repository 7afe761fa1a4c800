/*
 * Renders one coordinator report as a card body with three parts: a header row holding the date
 * and a status badge, a clipped preview of the report text, and an optional strip of photo
 * thumbnails. The caller supplies the accent colour and the badge label, so one layout serves any
 * status. Photos load by URL through Coil's AsyncImage. The strip caps how many it draws and sums
 * up the rest in a count tile.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorReportDto

@Composable
fun ColumnScope.CoordinatorReportCard(
    report: CoordinatorReportDto,
    seed: Color,
    title: String,
) {
    Column(
        modifier = Modifier
            .padding(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows at most the first ten characters of reportDate. A null date falls back to a
            // dash, so the header row keeps its shape.
            Text(text = report.reportDate?.take(10) ?: "—", fontWeight = FontWeight.Medium)
            // Status badge tinted with the accent colour
            Surface(shape = RoundedCornerShape(12.dp), color = seed.copy(alpha = 0.1f)) {
                // The label uses the full seed colour, while the badge background uses the same
                // colour at 10% alpha.
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = seed,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Long content is cut after three lines with an ellipsis, so the card's height stays
        // bounded whatever the report length.
        Text(
            text = report.content,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.bodyMedium,
        )

        // The spacer and photo row appear only when there is at least one URL, so a text-only
        // report gets no empty gap.
        if (report.photoUrls.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Draws at most four 56 dp thumbnails, each cropped to fill its rounded square.
                report.photoUrls.take(4).forEach { url ->
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier.size(56.dp).clip(RoundedCornerShape(6.dp)),
                        contentScale = ContentScale.Crop,
                    )
                }
                // A count tile follows only when there are more than four photos. For example,
                // seven URLs give four thumbnails and a tile reading +3, while exactly four give
                // no tile.
                if (report.photoUrls.size > 4) {
                    // Tile with the number of photos not shown
                    Surface(
                        modifier = Modifier.size(56.dp),
                        shape = RoundedCornerShape(6.dp),
                        color = MaterialTheme.colorScheme.surfaceVariant,
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            Text(text = "+${report.photoUrls.size - 4}")
                        }
                    }
                }
            }
        }
    }
}
