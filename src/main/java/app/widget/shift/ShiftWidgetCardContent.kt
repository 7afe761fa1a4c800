/*
 * Wraps ShiftWidgetColumnContent in a horizontally centered Column, passing the Column's scope so
 * the column body's items stack vertically.
 */
package app.widget.shift

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column

internal class ShiftWidgetCardContent(private val title: String, private val textColor: Color, private val subtitle: String, private val active: Boolean)
{
  @Composable
  operator fun invoke()
{
  // The empty GlanceModifier leaves size and padding to the surrounding layout.
  Column(modifier = GlanceModifier, horizontalAlignment = Alignment.CenterHorizontally) { ShiftWidgetColumnContent(title, textColor, subtitle, active)(this) }
  }
}
