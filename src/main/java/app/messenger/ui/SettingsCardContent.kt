/*
 * Draws one clickable settings row for a chat background inside a column, followed by an
 * explanatory caption. The row shows a thumbnail, the spec's title and a one-line description, and
 * a forward arrow. A banner is added next to the title only when the spec is LIVE. The function is
 * a ColumnScope extension, so the row and the caption stack vertically in the caller's column.
 */
package app.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.BackgroundThumbnail
import components.titleBanner

@Composable
fun ColumnScope.SettingsCardContent(onClick: () -> Unit, item: ChatAppearance) {val spec = item.background
    // clickable comes before padding, so the touch target also covers the 16/12 dp padded area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BackgroundThumbnail(spec)
        Spacer(modifier = Modifier.width(14.dp))
        // weight(1f) gives the text column all the width left after the thumbnail, the 14 dp
        // spacer and the arrow, so a long description ellipsizes instead of pushing the arrow off.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = spec.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.5.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The spacer sits inside the check, so titles without the banner have no trailing
                // gap.
                if (spec == ThreadSpec.LIVE) {
                    Spacer(modifier = Modifier.width(7.dp))
                    titleBanner()
                }
            }
            Text(
                text = spec.description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Icon(
            imageVector = Icons.Default.ArrowForward,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.outline,
        )
    }
    // The caption is a sibling of the row rather than part of it, so it appears under the card
    // whichever background is selected.
    Caption("Живой фон замирает, когда экран не виден и при энергосбережении — батарея на объекте важнее анимации.")
}
