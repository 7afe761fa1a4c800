/*
 * Renders one list item from the analytics facts. Kind 0 draws the totals section, and any other
 * kind draws a title with the number of people.
 */
package app.analytics.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvitor.work.data.remote.dto.analytics.AnalyticsFactsDto

private class AnalyticsItemContent(
    private val kind: Int,
    private val facts: AnalyticsFactsDto
) {


    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> TotalsSection(facts.totals)
            else -> Title("Люди · ${facts.people.size}")
        }
    }
}
