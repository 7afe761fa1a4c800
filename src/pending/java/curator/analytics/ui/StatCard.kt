/*
 * Draws one statistics card: a bold title, a 150dp bar chart built from one value per day entry,
 * and a row of date labels under it. The caller supplies the entries, the function that picks the
 * value from each entry, and the bar color as a Long. The values, color and a computed scale go to
 * BarChartContent for drawing.
 */
package curator.analytics.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.remote.dto.AnalyticsDayEntry
import app.ui2.BarChartContent
import kotlin.jvm.internal.Lambda

class StatCard(val title: String, val items: List<AnalyticsDayEntry>, val toValue:
        AnalyticsDayEntry.() -> Float, val color: Long) :
        Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int): Unit {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(
                modifier = Modifier.height(12.dp),
            )
            val values = items.map(toValue)
            val maxVal = values.maxOrNull()
            // The scale is the largest value but never below 1: an empty list gives null and so 1,
            // a maximum of 0.4 gives 1, and a maximum of 12 gives 12.
            val scale = maxVal?.coerceAtLeast(1f) ?: 1f
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp),
                onDraw = BarChartContent(values, color, scale),
            )
            Spacer(
                modifier = Modifier.height(8.dp),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Show at most about seven date labels, always including the last day
                val labelCount = if (items.size <= 7) items.size else 7
                // With 30 days, labelCount is 7 and labelStep is 30/7 = 4, so indices 0, 4, …, 28
                // plus the last index 29 are labelled, eight in all. With 5 days the step is 1 and
                // every day is labelled, and an empty list draws no labels.
                var labelStep = if (labelCount > 0) items.size / labelCount else 1
                if (labelStep < 1) labelStep = 1
                val stepItems = items.filterIndexed { index, _ ->
                    index % labelStep == 0 || index == items.size - 1
                }
                stepItems.forEach { day ->
                    Text(
                        text = day.date.takeLast(5),
                        color = Color.Gray,
                        fontSize = 10.sp,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}
