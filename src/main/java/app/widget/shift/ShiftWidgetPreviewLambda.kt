/*
 * Renders the shift widget contents, either bare or inside GlanceTheme, as chosen by kind.
 */
package app.widget.shift

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme

/** Shows the shift widget contents; any [kind] other than 0 wraps them in [GlanceTheme]. */
internal class ShiftWidgetPreviewLambda(private val compact: Boolean, private val expanded: Boolean, private val timeoutMillis: Long, private val kind: Int)
{
  @Composable
  operator fun invoke()
{
  // The themed branch recurses with kind 0, so the recursion stops after one level.
  when (kind) {
    0 -> ShiftWidgetContents(compact, expanded, timeoutMillis)
    else -> GlanceTheme { ShiftWidgetPreviewLambda(compact, expanded, timeoutMillis, 0)() }
  }
  }
}
