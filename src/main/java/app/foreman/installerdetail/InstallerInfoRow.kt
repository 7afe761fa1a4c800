/*
 * Draws a small card with an icon, a bold title and a grey subtitle stacked and centred.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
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

/**
 * The caller chooses tint, which colours both the icon and the title, so the two always match.
 */
@Composable
fun StatCard(
    icon: ImageVector,
    tint: Color,
    title: String,
    subtitle: String,
) {
    Card {
        Column(
            modifier = Modifier.padding(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative
            // and read only the two texts.
            Icon(
                icon,
                null,
                Modifier.size(20.dp),
                tint = tint,
            )
            Spacer(Modifier.height(4.dp))
            // The title uses a fixed 16sp size, so it does not follow the theme's typography the
            // way the subtitle does.
            Text(
                text = title,
                color = tint,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // The subtitle is always Color.Gray, whatever tint is passed.
            Text(
                text = subtitle,
                color = Color.Gray,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
