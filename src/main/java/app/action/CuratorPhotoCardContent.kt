/*
 * Lays out one curator photo card as a row with three parts: a 44 dp rounded thumbnail, a weighted
 * text column that takes the remaining width, and a tinted badge showing the position. The
 * thumbnail box always paints its surfaceVariant background, so it still shows as a placeholder
 * when there is no photo. All content comes from the dto except the badge colour, which the caller
 * passes in as color.
 */
package app.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto

@Composable
fun ColumnScope.CuratorPhotoCardContent(color: Color, dto: CuratorPhotoDto, position: Int?) {
    Row(modifier = Modifier.padding(10.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(44.dp).clip(RoundedCornerShape(10.dp)).background(MaterialTheme.colorScheme.surfaceVariant)) {
            // AsyncImage is only created for a non-blank URL, so a blank photoUrl leaves the empty
            // placeholder square. Crop fills the square without letterboxing.
            if (dto.photoUrl.isNotBlank()) {
                AsyncImage(
                    dto.photoUrl, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop
                )
            }
        }
        // weight(1f) lets this column shrink to fit, so the thumbnail and the badge keep their own
        // sizes. If the name is blank and the phone is null, the title shows the dash.
        Column(modifier = Modifier.weight(1f)) {
            // Blank user names fall back to the phone number
            Text(
                dto.userName?.takeIf { it.isNotBlank() } ?: dto.userPhone ?: "—",
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                aiCategoryLabel(dto.aiCategory),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            // The comment line appears only when aiComment is non-null and non-blank, and it is
            // cut off after two lines.
            dto.aiComment?.takeIf { it.isNotBlank() }?.let {
                Text(
                    it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        // The badge uses the caller's colour at 15% alpha as its fill and at full strength for its
        // text. A null position gives an empty badge.
        Surface(shape = RoundedCornerShape(8.dp), color = color.copy(alpha = 0.15f)) {
            Text(text = position?.toString().orEmpty(), color = color)
        }
    }
}
