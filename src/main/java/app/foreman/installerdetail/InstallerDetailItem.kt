/*
 * Adds the body rows for the selected tab to a lazy list: photos when tab is 0, shifts when tab is
 * 1.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.team.InstallerDetailResponse

fun LazyListScope.detailItems(
    tab: Int,
    response: InstallerDetailResponse,
) {
    // A tab value other than 0 or 1 adds no body items.
    when (tab) {
        0 -> { // Photos
            item {
                // All photos sit in one horizontally scrolling row inside a single list item, so
                // the outer list treats the whole strip as one entry.
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(response.photos) { photo ->
                        InstallerPhotoCard(photo = photo)
                    }
                }
            }
        }
        1 -> { // Shifts
            // Each shift becomes its own vertical list item and is drawn with ShiftCard.
            items(response.shifts) { ShiftCard(it) }
        }
    }
}
