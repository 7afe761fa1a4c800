/*
 * Click handler for the period chips: id 0 requests "week" and any other id requests "month", and
 * loadAnalytics runs only when the state's current period differs.
 */
package curator.analytics.ui

import com.talvitor.work.presentation.screens.curator.analytics.CuratorAnalyticsViewModel
import kotlin.jvm.internal.Lambda

class PeriodSelectAction(val viewModel:
        CuratorAnalyticsViewModel, val id: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> if (viewModel.state.value.period != "week") {
                viewModel.loadAnalytics("week")
            }
            else -> if (viewModel.state.value.period != "month") {
                viewModel.loadAnalytics("month")
            }
        }
    }
}
