/*
 * Lays out the shift widget's text stack and status chip inside a caller's ColumnScope, so it must
 * be invoked from a Column's content lambda, as ShiftWidgetCardContent does. The title and
 * subtitle share textColor, while the kicker uses the fixed label color. The active flag is also
 * passed through to ShiftStatusLabel for the chip's contents.
 */
package app.widget.shift

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.talvitor.work.MainActivity

/** Column body of the shift widget card: kicker, title, subtitle and a clickable status chip. */
internal class ShiftWidgetColumnContent(private val title: String, private val textColor: Color, private val subtitle: String, private val active: Boolean)
{
  @Composable
  operator fun invoke(scope: ColumnScope)
{
  // The kicker text is a fixed string, not a parameter, so every instance shows the same label.
  Text("ACME", style = TextStyle(color = ColorProvider(ShiftWidgetLabelColor), fontSize = 12.sp, fontWeight = FontWeight.Medium))
  // Spacers set the vertical rhythm: 8dp, 4dp and 12dp between the kicker, title, subtitle and
  // chip.
  Spacer(GlanceModifier.height(8.dp))
  // The title at 32sp bold dominates the card, and the subtitle at 14sp normal sits below it.
  Text(title, style = TextStyle(color = ColorProvider(textColor), fontSize = 32.sp, fontWeight = FontWeight.Bold))
  Spacer(GlanceModifier.height(4.dp))
  Text(subtitle, style = TextStyle(color = ColorProvider(textColor), fontSize = 14.sp, fontWeight = FontWeight.Normal))
  Spacer(GlanceModifier.height(12.dp))
  // Status chip: background depends on whether the shift is active; tapping it opens the app.
  Box(
    modifier = GlanceModifier
      .cornerRadius(12.dp)
      .background(if (active) ShiftWidgetActiveColor else ShiftWidgetInactiveColor)
      .padding(vertical = 8.dp)
      .clickable(actionStartActivity<MainActivity>()),
    contentAlignment = Alignment.Center,
    content = { ShiftStatusLabel(active) }
  )
  }
}
