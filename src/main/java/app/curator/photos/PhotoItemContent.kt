/*
 * Forwards every argument unchanged to PhotoItem, with recent going into PhotoItem's
 * isSelectionMode parameter, and adds no layout or state of its own.
 */
package app.curator.photos

import androidx.compose.runtime.Composable
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto

@Composable
fun PhotoItemContent(
    photo: CuratorPhotoDto,
    recent: Boolean,
    selected: Boolean,
    dense: Boolean,
    target: Boolean,
    onClick: (CuratorPhotoDto) -> Unit,
    onLongClick: (CuratorPhotoDto) -> Unit,
) {
    PhotoItem(
        photo = photo,
        isSelectionMode = recent, selected = selected, dense = dense, target = target,
        onClick = onClick, onLongClick = onLongClick,
    )
}
