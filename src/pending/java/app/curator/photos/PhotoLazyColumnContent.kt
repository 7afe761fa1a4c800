/*
 * Adds one leading item for the given photo to a lazy list. It then adds the rows split into
 * pairs, and PhotoGroupContent draws each pair.
 */
package app.curator.photos

import androidx.compose.foundation.lazy.LazyListScope
import app.screens.callbacks.ItemSlotLambda
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import alerts.AlertsListKeyExtractor

fun LazyListScope.PhotoLazyColumnContent(
    rows: List<CuratorPhotoDto>,
    photo: CuratorPhotoDto,
    selectionMode: Boolean,
    selectedIds: Set<String>,
    onPhotoClick: (CuratorPhotoDto) -> Unit,
    onPhotoLongClick: (CuratorPhotoDto) -> Unit,
) {
    item {
        ItemSlotLambda(2, photo, selectedIds, onPhotoClick, onPhotoLongClick, selectionMode)
    }
    val groups = rows.chunked(2)
    // Following LazyListScope.items, the two extractors serve as each row's key and content type.
    // selectionMode goes into PhotoGroupContent's dense argument.
    items(groups.size, AlertsListKeyExtractor(groups, 20), AlertsListKeyExtractor(groups, 21)) { i: Int ->
        PhotoGroupContent(groups, selectionMode, selectedIds, onPhotoClick, onPhotoLongClick, i)
    }
}
