package coordinator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.messenger.ui.ContactFilters
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private val photoTimeFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")

/** An ISO timestamp as "dd.MM.yyyy HH:mm" in local time; empty when there is none or it cannot be read. */
fun formatTimestamp(timestamp: String?): String {
    if (timestamp.isNullOrBlank()) return ""
    return runCatching {
        OffsetDateTime.parse(timestamp).atZoneSameInstant(ZoneId.systemDefault()).format(photoTimeFormat)
    }.getOrDefault("")
}

/** The role's Russian name. */
fun roleDisplayName(role: String?): String = ContactFilters.roleLabel(role)

/** A photo category as a small tinted tag. */
@Composable
fun CategoryLabel(category: String) {
    Text(
        text = category,
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier
            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f), RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
    )
}

/** The same tag in the photo review cards. */
@Composable
fun CategoryBadge(category: String) = CategoryLabel(category)

/** A photo's review status: pending, approved or rejected, each in its colour. */
@Composable
fun StatusLabel(status: String) {
    val (text, color) = when (status) {
        "approved" -> "Одобрено" to Color(0xFF2E7D32)
        "rejected" -> "Отклонено" to Color(0xFFD9231A)
        else -> "На проверке" to Color(0xFFF9A825)
    }
    Text(
        text = text,
        style = MaterialTheme.typography.labelSmall,
        color = color,
        modifier = Modifier
            .background(color.copy(alpha = 0.12f), RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
    )
}
