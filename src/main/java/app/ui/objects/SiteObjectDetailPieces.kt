package app.ui.objects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.talvitor.work.data.remote.dto.objects.SegmentDto

/** A titled section of the object's detail page. */
@Composable
fun DetailSection(title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
        content()
    }
}

/** One segment of the object worked on today. */
@Composable
fun SegmentCard(segment: SegmentDto) {
    Card(Modifier.fillMaxWidth()) {
        Text(segment.name, Modifier.padding(12.dp), style = MaterialTheme.typography.bodyMedium)
    }
}

/** A square thumbnail of an object photo. */
@Composable
fun PhotoThumbnail(url: String) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.size(96.dp).clip(RoundedCornerShape(8.dp)),
        contentScale = ContentScale.Crop,
    )
}

/** A count in the object's header: the icon and the number over its label. */
@Composable
fun StatItem(label: String, value: String, icon: ImageVector) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimary, modifier = Modifier.size(18.dp))
        Column(Modifier.padding(start = 6.dp)) {
            Text(value, color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.Bold)
            Text(label, color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f), style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** An ISO date-time as "dd.MM.yyyy HH:mm" in the phone's zone; text that does not parse is shown as it is. */
internal fun formatDate(iso: String): String = try {
    java.time.OffsetDateTime.parse(iso).atZoneSameInstant(java.time.ZoneId.systemDefault())
        .format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))
} catch (e: Exception) {
    iso
}

/** A site object's status colour: active green, completed blue, archived or unknown grey. */
@Composable
fun statusColor(status: String?): Color = when (status) {
    "active", null -> Color(0xFF10B981)
    "completed" -> Color(0xFF3B82F6)
    else -> Color(0xFF94A3B8)
}
