/*
 * Lays out one coordinator photo record as a card. An optional preview image sits on top. Below
 * it, a row shows the uploader and timestamp on the left and the category and status labels on the
 * right. Each value comes straight from the DTO, with fallbacks where a field may be missing.
 */
package coordinator

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorPhotoDto

// ─── CoordinatorPhotoCard ──────────────────────────────────────────────────

@Composable
fun CoordinatorPhotoCardContent(dto: CoordinatorPhotoDto) {
    Column(modifier = Modifier.padding(12.dp)) {
        // Photo preview
        val photoUrl = when {
            // Empty or whitespace-only URLs count as absent, so no image loads and the 8 dp gap
            // below it is skipped as well.
            !dto.photoUrl.isBlank() -> dto.photoUrl
            else -> null
        }
        if (photoUrl != null) {
            AsyncImage(
                model = photoUrl,
                contentDescription = "Фото",
                modifier = Modifier.fillMaxWidth().height(180.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 makes this column take all the width the two labels leave, which pushes the
            // labels to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                // Shows the user name, else the phone, else a dash, cut to one line.
                Text(
                    text = dto.userName ?: dto.userPhone ?: "—",
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                val ts = formatTimestamp(dto.timestamp)
                Text(text = ts, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            CategoryLabel(category = dto.category)
            Spacer(modifier = Modifier.width(8.dp))
            // A null status is passed on as pending.
            StatusLabel(status = dto.status ?: "pending")
        }
    }
}
