/*
 * Shows one of four colored row composables, chosen by `kind`. Kinds 0, 1 and 2 cast both values
 * to `String`. Any other kind passes `first` as `L.l_2` and `second` as a `Modifier` to `H.d_2.a`.
 */
package app.reports

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.detailrows.DetailRowComposables
import app.inforows.InfoRowComposables

/** Recomposes one of several colored rows, picked by [kind]. */
class ReportsDispatchLambda(
    private val first: Any,
    private val second: Any,
    private val color: Color,
    private val kind: Int,
) {
  @Composable
  operator fun invoke() {
    when (kind) {
      0 -> ScreenComposables.ValueRow(first as String, second as String, color)
      1 -> DetailRowComposables.DetailRow(first as String, second as String, color)
      2 -> InfoRowComposables.InfoRow(first as String, second as String, color)
      else -> H.d_2.a(first as L.l_2, second as Modifier, color)
    }
  }
}
