/*
 * Shows one of four label, value and icon item composables, chosen by `kind`. Only 0, 1 and 2 have
 * their own branches; any other value, such as 5 or -1, falls through to `LabelItem`.
 */
package app.reports

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.iconitems.IconItemComposables
import app.labelitems.LabelItemComposables
import app.statitems.StatItemComposables

/** Recomposes one of several label/value/icon items, picked by [kind]. */
class ReportsLabelledLambda(
    private val label: String,
    private val value: String,
    private val icon: ImageVector,
    private val kind: Int,
) {
  /**
   * This constructor takes the icon first and only reorders its arguments into the primary
   * constructor.
   */
  constructor(
      icon: ImageVector,
      label: String,
      value: String,
      kind: Int,
  ) : this(label, value, icon, kind)

  @Composable
  operator fun invoke() {
    when (kind) {
      0 -> ScreenComposables.SummaryItem(label, value, icon)
      1 -> StatItemComposables.StatItem(label, value, icon)
      2 -> IconItemComposables.IconItem(label, value, icon)
      else -> LabelItemComposables.LabelItem(label, value, icon)
    }
  }
}
