/*
 * Draws one row of the photo grid. It lays out groups[i] as equal-weight boxes with 10 dp gaps,
 * one PhotoItem in each, and passes the click and long-click callbacks straight to every item.
 * Index i must lie within groups, or the lookup throws.
 */
package app.curator.photos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto

@Composable
fun LazyItemScope.PhotoGroupContent(
    groups: List<List<CuratorPhotoDto>>,
    dense: Boolean,
    selectedIds: Set<String>,
    onPhotoClick: (CuratorPhotoDto) -> Unit,
    onPhotoLongClick: (CuratorPhotoDto) -> Unit,
    i: Int,
) {
    val row = groups[i]
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        row.forEach { photo ->
            Box(Modifier.weight(1f, true), contentAlignment = Alignment.TopStart) {
                val recent = isRecent(photo.timestamp)
                val highlight = selectedIds.contains(photo.id)
                // An item's isSelectionMode flag comes from isRecent on its timestamp, and
                // membership in selectedIds sets target. Selected is passed as false here.
                PhotoItem(
                    photo = photo, isSelectionMode = recent,
                    selected = false, dense = dense, target = highlight,
                    onClick = onPhotoClick, onLongClick = onPhotoLongClick,
                )
            }
        }
        // Keeps a lone photo at half width
        if (row.size == 1) {
            // Example: five photos chunked into pairs give rows of 2, 2 and 1. Only the last row
            // gets this empty box, so its single photo takes one of two equal weights.
            Box(Modifier.weight(1f, true), contentAlignment = Alignment.TopStart) {}
        }
    }
}
