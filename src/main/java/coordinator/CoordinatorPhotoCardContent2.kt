/*
 * Lays out one photo review card: an optional cropped preview, then the author with role, category
 * and date beside a category badge, then an optional comment and the approve and reject buttons.
 * Approving calls onPhotoClick with the photo id directly. Rejecting only sets the shared
 * showRejectDialog state to true, so whoever owns that state must show the dialog and reset it.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorPhotoDto
import theme.ApproveButtonColor

@Composable
internal fun CoordinatorPhotoCardContent2(
    photo: CoordinatorPhotoDto,
    onPhotoClick: (String) -> Unit,
    showRejectDialog: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(12.dp)) {
        // A blank URL, including one made only of spaces, skips both the image and its spacer, so
        // the text starts right after the top padding.
        if (!photo.photoUrl.isBlank()) {
            // Crop fills the fixed 200dp-high, full-width box and cuts off any overflow; the clip
            // then rounds its corners.
            AsyncImage(
                model = photo.photoUrl,
                contentDescription = "Фото",
                modifier = Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.height(8.dp))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives this column all the width left after the badge, so a long name is
            // ellipsized instead of pushing the badge out of the row.
            Column(modifier = Modifier.weight(1f)) {
                // Falls back to the phone number, then to a dash
                Text(
                    text = photo.userName ?: photo.userPhone ?: "—",
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Joins the result of roleDisplayName for userRole and the raw category with a
                // bullet.
                Text(
                    text = "${roleDisplayName(photo.userRole)} • ${photo.category}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                val formattedDate = formatTimestamp(photo.timestamp)
                // An empty result from formatTimestamp hides the date line completely instead of
                // leaving a blank row.
                if (formattedDate.isNotEmpty()) {
                    Text(
                        text = formattedDate,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            CategoryBadge(photo.category)
        }
        val comment = photo.comment
        // The local val lets the null check smart-cast the comment to String. An empty but
        // non-null comment still adds the 4dp spacer.
        if (comment != null) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = comment,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Both buttons take weight(1f), so they split the row equally on either side of the
            // 8dp gap.
            Button(
                onClick = { onPhotoClick(photo.id) },
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ApproveButtonColor)
            ) {
                Text("Одобрить")
            }
            OutlinedButton(
                onClick = { showRejectDialog.value = true },
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(8.dp)
            ) {
                Text("Отклонить")
            }
        }
    }
}
