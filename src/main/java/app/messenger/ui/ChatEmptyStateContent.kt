/*
 * Renders one full-width row that invites the user to open pending chat requests. The row holds a
 * gradient circle with a mail icon, a bold title over a one-line hint, a badge fed with
 * requestCount, and a trailing chevron. requestCount is handed to UnreadBadge unchanged. The row
 * declares no click handling of its own.
 */
package app.messenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.UnreadBadge

@Composable
fun ChatEmptyStateContent(requestCount: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 44dp circle is painted with a linear gradient built from AccentGradient and shaped
        // by CircleShape. The 20dp icon is centred inside it, which leaves 12dp of gradient on
        // each side.
        Box(
            modifier = Modifier.size(44.dp).background(Brush.linearGradient(AccentGradient), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the title and hint texts.
            Icon(
                Icons.Filled.Email,
                contentDescription = null,
                modifier = Modifier.size(size = 20.dp),
                tint = Color.White
            )
        }
        Spacer(Modifier.width(13.dp))
        // weight(1f) gives the text column all the width left over after the fixed parts: the 44dp
        // circle, the 13dp spacer, the badge, the 8dp spacer and the 20dp chevron. This keeps the
        // badge and arrow pinned to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                "Запросы на переписку",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 15.5.sp,
                fontWeight = FontWeight.Bold
            )
            // The hint is capped at one line with an ellipsis, so a narrow screen truncates it
            // instead of making the row taller.
            Text(
                "Вам хотят написать — примите или отклоните",
                color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp,
                maxLines = 1, overflow = TextOverflow.Ellipsis
            )
        }
        UnreadBadge(requestCount)
        Spacer(Modifier.width(8.dp))
        // The auto-mirrored arrow flips in right-to-left layouts, so it keeps pointing in the
        // forward direction.
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.outline
        )
    }
}
