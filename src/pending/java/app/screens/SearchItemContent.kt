package app.screens

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.talvitor.work.data.remote.dto.search.SearchItemDto

/*
Parts of a search result row: variant 0 draws the title, 1 the subtitle
when it isn't blank, anything else a thumbnail for photos with a thumb URL
or the icon for the item's kind. */

@Composable
internal fun SearchItemContent(
    item: SearchItemDto,
    variant: Int,
) {
    // Renders one piece of a search row from a SearchItemDto, and each branch emits at most one
    // composable. Any variant other than 0 or 1, such as 2 or -1, draws the image or icon.
    when (variant) {
        0 -> Text(item.title, maxLines = 1)
        1 -> {
            // takeIf turns a blank subtitle such as "  " into null, so no empty Text line is
            // emitted.
            val subtitle = item.subtitle?.takeIf { it.isNotBlank() }
            if (subtitle != null) {
                Text(subtitle, maxLines = 1)
            }
        }
        else -> {
            // Copying the URL into a local lets the null check smart-cast it; a photo without a
            // usable URL falls through to the icon.
            val thumbUrl = item.thumbUrl
            if (item.kind == "photo" && thumbUrl != null && thumbUrl.isNotBlank()) {
                // The thumbnail is a fixed 40 dp square with 8 dp rounded corners, cropped to fill
                // the square.
                AsyncImage(
                    model = item.thumbUrl,
                    contentDescription = null,
                    modifier =
                        androidx.compose.ui.Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Each known kind string maps to its own icon; any unrecognised kind gets the
                // fallback in the else branch.
                val icon: ImageVector =
                    when (item.kind) {
                        "object" -> M2.x_2.r()
                        "payout" -> N.g_2.v()
                        "person" -> N.d_2.s()
                        "screen" -> Icons.Filled.Apps
                        "task" -> N.g_2.A()
                        "tool" -> E6.a_2.m()
                        "photo" -> N.d_2.t()
                        "cabinet" -> N.c_2.u()
                        "message" -> android.support.v4.media.session.b_2.n()
                        else -> N.h_2.N()
                    }
                // With no content description, accessibility services get no label for this icon,
                // as with the thumbnail.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                )
            }
        }
    }
}
