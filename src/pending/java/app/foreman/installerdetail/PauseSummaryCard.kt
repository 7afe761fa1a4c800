/*
 * Lays out four summary cards in two rows of two inside a padded column: total pauses, downtime,
 * average per shift and idle percentage. The first three values come from constructor arguments
 * passed through formatMinutes. The fourth reads idlePercentage from stats, and its accent color
 * depends on a threshold.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AvTimer
import androidx.compose.material.icons.filled.PieChart
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.remote.dto.PauseStatsResponse
import app.style.AppTheme

/**
 * Карточка сводки простоев — три карточки длительности и % простоя.
 */
class PauseSummaryCard(
    private val totalPauses: Double,
    private val downtime: Double,
    private val averagePerShift: Double,
    private val stats: PauseStatsResponse
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = androidx.compose.ui.Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Ряд 1
            Row(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each card in a row gets weight(1f), so the two cards split the row width equally
                // after the 8 dp gap.
                DurationCard(
                    label = "Всего пауз",
                    valueText = formatMinutes(totalPauses),
                    accentColor = Color(0xFFF59E0B),
                    icon = N.f_2.m(),
                    modifier = androidx.compose.ui.Modifier.weight(1f)
                )
                DurationCard(
                    label = "Простой",
                    valueText = formatMinutes(downtime),
                    accentColor = Color(0xFFEF4444),
                    icon = N.b_2.C(),
                    modifier = androidx.compose.ui.Modifier.weight(1f)
                )
            }
            // Ряд 2
            Row(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The average is formatted the same way as the first row's values. Its accent
                // comes from AppTheme instead of a literal color.
                DurationCard(
                    label = "Сред. за смену",
                    valueText = formatMinutes(averagePerShift),
                    accentColor = AppTheme.aBlue,
                    icon = Icons.Filled.AvTimer,
                    modifier = androidx.compose.ui.Modifier.weight(1f)
                )
                // The percentage is shown with one decimal and a literal percent sign, so 23.456
                // becomes 23.5%. String.format uses the default locale, so the decimal separator
                // may be a comma. The accent switches to the downtime card's color only when the
                // value is strictly above 20, so exactly 20 still uses AppTheme.aGreen.
                DurationCard(
                    label = "% простоя",
                    valueText = String.format("%.1f%%", stats.idlePercentage),
                    accentColor = if (stats.idlePercentage > 20) Color(0xFFEF4444) else AppTheme.aGreen,
                    icon = Icons.Filled.PieChart,
                    modifier = androidx.compose.ui.Modifier.weight(1f)
                )
            }
        }
    }
}
