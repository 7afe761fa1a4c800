/*
 * Draws a thin accent bar next to a title and a subtitle, with every color taken from the theme
 * and chosen by one flag. When highlighted, all three colors come from onPrimary, the Material
 * color for content drawn on a primary surface. Otherwise the bar and the title use primary and
 * the subtitle uses onSurface.
 */
package app.messenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** Accent bar followed by a one-line title and subtitle; [highlighted] switches to on-primary colors. */
@Composable
fun TitledRowContent(title: String, subtitle: String, highlighted: Boolean) {
    Row(
        modifier = Modifier.padding(6.dp)
    ) {
        // Bar color: onPrimary at 60% alpha when highlighted, solid primary otherwise.
        val lineColor = if (highlighted) MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f) else MaterialTheme.colorScheme.primary
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(32.dp)
                .background(lineColor, RoundedCornerShape(2))
        )
        Spacer(modifier = Modifier.width(6.dp))

        Column {
            val titleColor = if (highlighted) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary
            // One line with an ellipsis keeps long titles from wrapping, so the text column stays
            // two lines tall beside the fixed 32dp bar.
            Text(
                title,
                color = titleColor,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
            // The subtitle is drawn at a lower alpha than the title in both states, 0.8 when
            // highlighted and 0.7 otherwise, so it reads as secondary.
            val subtitleColor = if (highlighted) MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f) else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
            Text(
                subtitle,
                color = subtitleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
