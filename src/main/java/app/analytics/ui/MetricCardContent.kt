/*
 * Draws the body of one metric tile in Compose: an icon and label row, the value in large bold
 * text, and an optional caption line, all coloured from the app theme read through a composition
 * local.
 */
package app.analytics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lambda.AppColorsLocal

/**
 * The invoke is an extension on ColumnScope, so it can only be called from inside a column's
 * content.
 */
private class MetricCardContent(private val metric: StatTile) {
    @Composable
    operator fun ColumnScope.invoke() {
        val c = AppColorsLocal.current
        Column(
            Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = metric.icon,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = c.textPrimary,
                )
                Text(
                    text = metric.label,
                    color = c.textPrimary,
                    fontSize = 12.sp,
                )
            }
            // A missing value shows a dash in the primary text colour; a present value uses the
            // accent colour.
            Text(
                text = metric.value ?: "—",
                color = if (metric.value == null) c.textPrimary else c.accent,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            (metric.sub ?: if (metric.value == null) "нет данных" else null)?.let {
                // The caption is sub when given; otherwise it is a fixed no-data text when value
                // is null and is left out when value exists, so value "42" with no sub draws no
                // caption.
                Text(
                    text = it,
                    color = c.textPrimary,
                    fontSize = 11.sp,
                )
            }
        }
    }
}
