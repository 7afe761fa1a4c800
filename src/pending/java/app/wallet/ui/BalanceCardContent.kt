/*
 * Lays out a balance card's content as a single horizontal row. cardColor sets both the icon tint
 * and a faint badge fill behind it. The text column stretches to take up spare width, and theme
 * colors style the subtitle and the trailing icon.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A row with a tinted icon badge, a title and subtitle column, and a trailing icon. It is a
 * ColumnScope extension, so callers place it inside a Column.
 */
@Composable
fun ColumnScope.BalanceCardContent(cardColor: Color, icon: ImageVector, title: String, subtitle: String) {
    Row(
        modifier = Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip comes before background so the tinted fill follows the 10dp rounded corners; in the
        // other order, the square fill would show past them. At alpha 0.13, an opaque cardColor
        // gives a pale badge behind the full-strength icon.
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(cardColor.copy(alpha = 0.13f)),
            contentAlignment = Alignment.Center
        ) {
            // With no content description, accessibility services skip the icon; the title text
            // carries the meaning.
            Icon(icon, null, modifier = Modifier.size(18.dp), tint = cardColor)
        }
        Spacer(Modifier.width(12.dp))
        // Inside the Row lambda, weight resolves to the row's horizontal weight. This column
        // therefore takes all width left after the 36dp badge, the 12dp spacer and the trailing
        // icon, which keeps that icon at the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium)
            Text(text = subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // Shares the subtitle's onSurfaceVariant color, so both recede behind the title.
        Icon(a.a_2.A(), null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
