package app.reports

import androidx.compose.runtime.Composable

/** Recomposes the report summary with the captured totals. */
class ShiftSummaryStatsLambda(
    private val shiftCount: Int,
    private val totalHours: Double,
    private val totalAmount: Double,
) {
  /**
   * The totals are fixed at construction, so new figures need a new instance.
   */
  @Composable
  operator fun invoke() {
    ScreenComposables.ReportSummary(shiftCount, totalHours, totalAmount)
  }
}
