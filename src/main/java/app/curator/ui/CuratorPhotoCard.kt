/*
 * Draws one row for a photo awaiting curation: a thumbnail, a two-line text block about the sender
 * and the photo, then a confirm button and a delete button. The card keeps no state of its own.
 * Everything shown is read from the CuratorPhotoDto on each recomposition. Both buttons only
 * forward taps to the callbacks the caller passes in.
 */
package app.curator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.lambda.AppTheme
import coil.compose.AsyncImage
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto

@Composable
fun CuratorPhotoCard(
    onClick: () -> Unit,
    onDelete: () -> Unit,
    photo: CuratorPhotoDto,
) {
    Row(
        modifier = Modifier.padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This is a fixed 46dp rounded square whose surfaceVariant background stays visible as a
        // placeholder when no image is drawn.
        Box(
            modifier = Modifier
                .size(46.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
        ) {
            val clip = photo.photoUrl
            // With a blank URL no AsyncImage is created at all, so nothing is loaded and the box
            // stays empty.
            if (!clip.isBlank()) {
                AsyncImage(
                    model = clip,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // The weight takes all width left over after the thumbnail and the buttons, which keeps
        // the two buttons pinned to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            // Falls back to the phone number, then to a dash, when no usable name is set
            var nameOrPhone = photo.userName
            // A blank name is treated like a missing one. For example, a userName of "  " with
            // userPhone "123" shows "123"; if both are missing, the dash is shown.
            if (nameOrPhone != null && nameOrPhone.isBlank()) {
                nameOrPhone = null
            }
            if (nameOrPhone == null) {
                nameOrPhone = photo.userPhone ?: "\u2014"
            }
            Text(nameOrPhone, style = MaterialTheme.typography.titleSmall)
            // The second line is built from up to three parts joined by a separator: the time
            // label, which is always present, then the AI score if it is not null, then the
            // comment if it is not blank. A score of 87 with comment "blurry" gives "<time> · ✨87
            // · blurry".
            val stringBuilder = StringBuilder()
            stringBuilder.append(formatTimeLabel(photo.timestamp))
            if (photo.aiScore != null) {
                stringBuilder.append(" \u00b7 \u2728" + photo.aiScore)
            }
            var nameOrPhone2 = photo.comment
            // A blank comment is dropped like a null one, so no trailing separator is left with
            // nothing after it.
            if (nameOrPhone2 != null && nameOrPhone2.isBlank()) {
                nameOrPhone2 = null
            }
            if (nameOrPhone2 != null) {
                stringBuilder.append(" \u00b7 ")
                stringBuilder.append(nameOrPhone2)
            }
            Text(
                stringBuilder.toString(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // The check button fires onClick and the close button fires onDelete. Which action each
        // one triggers is up to the caller.
        OutlinedIconButton(onClick = onClick) {
            Icon(Icons.Default.Check, contentDescription = null)
        }
        FilledIconButton(
            onClick = onDelete,
            colors = IconButtonDefaults.filledIconButtonColors(containerColor = AppTheme.colors.primary),
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}
