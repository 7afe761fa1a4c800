/*
 * Shows a padded column with a primary-coloured heading followed by three bullet lines. The lines
 * summarise shift counts and hours from the stats object held by the instance. Every figure is
 * joined into its line by string concatenation, so it appears exactly as its string conversion
 * produces it, with no rounding or units formatting.
 */
package app.action

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.AiRawStatsDto

/**
 * Блок «Реально по БД (сейчас)» со сводкой по сменам.
 *
 * @property stats сводные данные по сменам.
 */
class AnalysisState(private val stats: AiRawStatsDto) {

    @Composable
    operator fun invoke() {
        Column(Modifier.padding(12.dp)) {
            Text(
                "Реально по БД (сейчас):",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall
            )
            // A 4 dp gap separates the heading from the bullet lines.
            Spacer(Modifier.height(4.dp))

            Text("\u2022 " + stats.activeNow + " смен сейчас активны", style = MaterialTheme.typography.bodySmall)
            // Shifts started today and shifts closed today share one line, separated by a middle
            // dot.
            Text("\u2022 " + stats.startedToday + " начато сегодня · " + stats.finishedToday + " закрыто", style = MaterialTheme.typography.bodySmall)
            // Work, idle and pause hours are printed side by side. Nothing here checks that they
            // add up to anything.
            Text("\u2022 " + stats.workHours + " ч работы · " + stats.idleHours + " ч простоя · " + stats.pauseHours + " ч пауз", style = MaterialTheme.typography.bodySmall)
        }
    }
}
