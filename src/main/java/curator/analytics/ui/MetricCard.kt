/*
 * Holds a color, a value text, a label and an icon, and draws them as a padded, centered column.
 * The icon is tinted, the bold value uses the same color, and a small gray label sits below. It
 * can only be drawn inside a ColumnScope because the invoke function is declared on that receiver.
 */
package curator.analytics.ui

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

internal class MetricCard(
    private val color: Color,
    private val value: String,
    private val label: String,
    private val icon: ImageVector
) {
    /**
     * The ColumnScope receiver means callers must already be in a column's content lambda, for
     * example through with(card) { invoke() }.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services skip the icon, so the value
            // and label text carry the meaning.
            Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
            Spacer(Modifier.height(4.dp))

            // At 22 sp and bold, the value stands out most, and its color matches the icon tint.
            Text(
                text = value,
                color = color,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = label,
                color = Color.Gray,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
