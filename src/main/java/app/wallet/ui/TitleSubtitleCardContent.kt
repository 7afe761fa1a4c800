/*
 * Draws a small label above a single bold value line, with 13dp padding, for use as card content.
 * The label always takes the theme's `onSurfaceVariant` colour. The value uses the `valueColor`
 * given by the caller, so callers can colour values by meaning.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ColumnScope.TitleSubtitleCardContent(
    title: String,
    subtitle: String,
    valueColor: Color,
) {
    Column(Modifier.padding(13.dp)) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
        // A value that is too long is cut to one line and ends with an ellipsis, so the card's
        // height does not change with the length of the value.
        Text(
            text = subtitle,
            color = valueColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
