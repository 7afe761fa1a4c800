/*
 * Shows the object's photo URLs as a horizontal scrolling row of thumbnails spaced 8 dp apart.
 */
package app.ui.objects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto

@Composable
fun SiteObjectDialogContent(siteObject: SiteObjectDetailDto) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Items get no explicit key, so they are identified by position within the list.
        items(siteObject.photoUrls) { url ->
            PhotoThumbnail(url)
        }
    }
}
