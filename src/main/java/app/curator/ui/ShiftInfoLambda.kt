/*
 * Draws one part of an on-shift worker row. Kind 0 draws a text line, and any other kind draws a
 * status icon. Both depend on noPhoto, which switches to the error colour.
 */
package app.curator.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.appColors

@Composable
internal fun ShiftInfoLambda(
    item: OnShift,
    kind: Int,
) {
    when (kind) {
        0 -> {
            val info = buildString {
                // A null name becomes an empty string, so the line can start with the separator.
                append(item.name?.toString() ?: "")
                // The missing-photo note replaces the start time. For example, name "A" with since
                // "09:00" gives "A · с 09:00", and with noPhoto set gives "A · нет фото 3ч".
                if (item.noPhoto) {
                    append(" · нет фото 3ч")
                } else {
                    if (item.since.length > 0) {
                        append(" · с ${item.since}")
                    }
                }
            }
            val color = if (item.noPhoto) {
                MaterialTheme.colorScheme.error
            } else {
                // Unspecified lets Text fall back to its style or the surrounding content colour.
                Color.Unspecified
            }
            Text(info, color = color)
        }
        else -> {
            val icon = if (item.noPhoto) Icons.Filled.Warning else Icons.Filled.Circle
            val tint = if (item.noPhoto) {
                MaterialTheme.colorScheme.error
            } else {
                appColors().primary
            }
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(if (item.noPhoto) 14.dp else 8.dp),
                tint = tint
            )
        }
    }
}
