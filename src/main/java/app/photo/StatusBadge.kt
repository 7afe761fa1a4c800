/*
 * Renders a status badge as a row with a white-tinted icon and a white label, both chosen from the
 * lowercased status, so matching ignores case. Known statuses map to fixed icons and fixed Russian
 * labels. Any other status keeps its raw text and gets shiftIcon. The cloud icon is built on first
 * use and stored in the shared PresentationUtils.unusedIconCacheB field, and later calls return
 * that stored vector while the field stays non-null.
 */
package app.photo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.lambda.ApprovedIcon
import utils.PresentationUtils

/** Бейджик: иконка и текст по статусу. */
class StatusBadge(private val detail: PhotoDetailData) {
    @Composable
    operator fun invoke() {
        Row(
            Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Example: "Uploaded" lowercases to "uploaded" and shares the cloud icon with
            // "pending", though the text chosen below differs.
            val icon = when (detail.status.lowercase()) {
                "approved" -> ApprovedIcon()
                "rejected" -> cancelIcon()
                "pending", "uploaded" -> cloudDoneIcon()
                else -> shiftIcon()
            }
            // The icon has no content description, so the text beside it is what carries the
            // status.
            Icon(
                icon,
                contentDescription = null,
                Modifier.size(18.dp),
                tint = Color.White
            )
            // An unknown status such as "archived" is shown exactly as received, with its original
            // case, because the else branch uses detail.status rather than the lowercased form.
            val text = when (detail.status.lowercase()) {
                "pending" -> "На проверке"
                "rejected" -> "Отклонено"
                "approved" -> "Одобрено"
                "uploaded" -> "Загружено"
                else -> detail.status
            }
            Text(
                text,
                color = Color.White,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }

    /**
     * Returns the cached vector when present. Otherwise it builds a 24 by 24 dp filled path in a
     * 24-unit viewport and stores it, so the path work runs only while the cache is empty.
     */
    private fun cloudDoneIcon(): ImageVector {
        PresentationUtils.unusedIconCacheB?.let { return it }
        val v = ImageVector.Builder(
            name = "Filled.CloudDone",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).path(fill = SolidColor(Color.Black)) {
            // Two closed subpaths, each opened by moveTo and ended by close(), are filled with one
            // black brush, and the white tint that Icon applies recolours them when drawn.
            moveTo(19.35f, 10.04f)
            curveTo(18.67f, 6.59f, 15.64f, 4f, 12f, 4f)
            curveTo(9.11f, 4f, 6.6f, 5.64f, 5.35f, 8.04f)
            curveTo(2.34f, 8.36f, 0f, 10.91f, 0f, 14f)
            curveToRelative(0f, 3.31f, 2.69f, 6f, 6f, 6f)
            horizontalLineToRelative(13f)
            curveToRelative(2.76f, 0f, 5f, -2.24f, 5f, -5f)
            curveToRelative(0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
            close()
            moveTo(10f, 17f)
            lineToRelative(-3.5f, -3.5f)
            lineToRelative(1.41f, -1.41f)
            lineTo(10f, 14.17f)
            lineTo(15.18f, 9f)
            lineToRelative(1.41f, 1.41f)
            lineTo(10f, 17f)
            close()
        }.build()
        // The vector is stored only after build() returns, so a half-built vector is never cached.
        PresentationUtils.unusedIconCacheB = v
        return v
    }
}
