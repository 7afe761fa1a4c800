/*
 * Holds the three shift widget arguments so ShiftWidgetContents can be invoked later as a
 * parameterless composable.
 */
package app.widget.shift

import androidx.compose.runtime.Composable

/** Recomposes the shift widget contents with the same arguments. */
internal class ShiftWidgetContentWrapper(private val compact: Boolean, private val expanded: Boolean, private val timeoutMillis: Long)
{
  @Composable
  operator fun invoke()
{
  ShiftWidgetContents(compact, expanded, timeoutMillis)
  }
}
