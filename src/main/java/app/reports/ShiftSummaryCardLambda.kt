/*
 * Lays out the shift, hour and amount totals as three summary items, spaced evenly across a
 * full-width row with 16dp padding.
 */
package app.reports

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WorkHistory
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Payments
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Card content with the shift, hour and amount totals. */
class ShiftSummaryCardLambda(
    private val shiftCount: Int,
    private val totalHours: Double,
    private val totalAmount: Double,
) {
  @Composable
  operator fun invoke(cardScope: ColumnScope) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
      ScreenComposables.SummaryItem(
          "Смен",
          shiftCount.toString(),
          Icons.Filled.WorkHistory,
      )
      ScreenComposables.SummaryItem(
          "Часов",
          String.format("%.1f", totalHours),
          Icons.Filled.Schedule,
      )
      // The amount is rounded to a whole number with no decimals, for example 12499.6 becomes
      // "12500 ₽".
      ScreenComposables.SummaryItem(
          "Сумма",
          String.format("%.0f ₽", totalAmount),
          Icons.Filled.Payments,
      )
    }
  }
}
