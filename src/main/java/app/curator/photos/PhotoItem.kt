package app.curator.photos

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.talvitor.work.data.models.ChatMessageDTO
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import java.time.Duration
import java.time.OffsetDateTime

/** True when [timestamp] (ISO-8601) lies within the last hour; a missing or unreadable one is not recent. */
fun isRecent(timestamp: String?): Boolean {
    val taken = timestamp?.let(ChatMessageDTO::parseISO8601WithFallback) ?: return false
    return Duration.between(taken, OffsetDateTime.now()).toMinutes() in 0..59
}

/**
 * One cell of the curator's photo grid: the photo, the installer and the hour under it. A tap calls
 * [onClick], a long tap [onLongClick]; [target] and [selected] outline the cell, [dense] drops the
 * caption, and in [isSelectionMode] the cell shows whether it is selected.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PhotoItem(
    photo: CuratorPhotoDto,
    isSelectionMode: Boolean,
    selected: Boolean,
    dense: Boolean,
    target: Boolean,
    onClick: (CuratorPhotoDto) -> Unit,
    onLongClick: (CuratorPhotoDto) -> Unit,
) {
    val shape = RoundedCornerShape(10.dp)
    val outlined = selected || target
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .then(if (outlined) Modifier.border(2.dp, MaterialTheme.colorScheme.primary, shape) else Modifier)
            .combinedClickable(onClick = { onClick(photo) }, onLongClick = { onLongClick(photo) })
    ) {
        Box {
            AsyncImage(
                model = photo.photoUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            )
            if (isSelectionMode) {
                Text(if (selected) "✓" else "○", modifier = Modifier.padding(6.dp), color = MaterialTheme.colorScheme.primary)
            }
        }
        if (!dense) {
            Text(
                text = listOfNotNull(photo.userName, photo.hourLabel).joinToString(" · "),
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.padding(6.dp),
            )
        }
    }
}
