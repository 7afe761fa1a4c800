package app.action

import com.talvitor.work.presentation.screens.curator.ai.AiDashboardViewModel

/**
 * Действие дашборда AI по коду [action]: 0 — loadTrends, 1 — refresh(force = true),
 * иначе — loadSummary, refresh(force = true) и loadTrends по очереди.
 */
class AiDashboardActionLambda(
    val viewModel: AiDashboardViewModel,
    val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Codes 0 and 1 are matched exactly. Every other value, negatives included, runs all three
        // calls in the order summary, forced refresh, trends.
        when (action) {
            0 -> viewModel.loadTrends()
            1 -> viewModel.refresh(force = true)
            else -> { viewModel.loadSummary(); viewModel.refresh(force = true); viewModel.loadTrends() }
        }
    }
}
