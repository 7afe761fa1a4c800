/*
 * Renders analytics facts under a title; the mode is checked, but mode 0 and every other value
 * both draw PersonDayDetails with the same facts and title.
 */
package app.analytics.ui

import androidx.compose.runtime.Composable
import com.talvitor.work.data.remote.dto.analytics.AnalyticsFactsDto

class FactsContent(
    private val facts: AnalyticsFactsDto,
    private val title: String,
    private val mode: Int
) {

    @Composable
    fun Content() {

        when (mode) {
            0 -> PersonDayDetails(facts, title)
            else -> PersonDayDetails(facts, title)
        }
    }
}
