/*
 * Draws a section row inside a white card padded by 16dp: an icon badge, a 12dp gap, the title and
 * subtitle, and a trailing arrow in the secondary text colour.
 */
package app.foreman.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun ForemanSectionContent(
    icon: ImageVector,
    iconTint: Color,
    iconBackground: Color,
    title: String,
    subtitle: String,
) {
    // enabled = true makes the wrapper use a Material Card rather than a flat Surface.
    ForemanCardWrapper(
        enabled =
        true,
        contentPadding =
        16.dp,
        containerColor =
        Color.White,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ForemanIconBadge(icon, iconTint, iconBackground)
            Spacer(
                modifier = Modifier.width(12.dp),
            )
            // weight(1f) gives the text all the width left after the badge, spacer and arrow,
            // which keeps the arrow at the row's end.
            ForemanCardContent(
                title = title,
                subtitle = subtitle,
                modifier = Modifier.weight(1f),
            )
            // A null content description marks the arrow as decorative for accessibility services.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = ForemanTextSecondary,
            )
        }
    }
}
