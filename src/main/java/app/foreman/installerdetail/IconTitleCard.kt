/*
 * Builds the body of a card as a composable lambda that runs in ColumnScope, so callers pass it as
 * a card's content instead of calling it directly. It stacks a tinted icon, a title and a
 * subtitle, all centered horizontally inside 12dp of padding.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Card content with a tinted icon above a large title and a small subtitle
internal fun iconTitleCard(
    tint: Color,
    title: String,
    subtitle: String,
    icon: ImageVector
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and the title text has to carry the meaning.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint )
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = title, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        // The subtitle takes its size from the theme's labelSmall style, but its gray color is
        // fixed and does not follow the theme.
        Text(text = subtitle, style = MaterialTheme.typography.labelSmall, color = Color.Gray)
    }
}
