/*
 * Shows AnalyticsSummary for the given summary and period label; kind 0 and every other kind call
 * it with identical arguments.
 */
package app.analytics.ui

import androidx.compose.runtime.Composable
import com.talvitor.work.data.remote.dto.analytics.AnalyticsSummaryDto

private class SummaryCardContent(
    private val kind: Int,
    private val summary: AnalyticsSummaryDto,
    private val period: String,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> AnalyticsSummary(summary, period)
            else -> AnalyticsSummary(summary, period)
        }
    }
}
