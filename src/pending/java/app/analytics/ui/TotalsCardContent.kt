/*
 * Shows TotalsSection for the given totals; kind 0 and every other kind make the same call.
 */
package app.analytics.ui

import androidx.compose.runtime.Composable
import com.talvitor.work.data.remote.dto.analytics.AnalyticsTotalsDto

private class TotalsCardContent(
    private val kind: Int,
    private val totals: AnalyticsTotalsDto,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> TotalsSection(totals)
            else -> TotalsSection(totals)
        }
    }
}
