/*
 * The installer's shift widget: shows whether a shift runs and since when, from the state
 * ShiftStatusWidget stores; the status chip opens the app.
 */
package app.widget.shift

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

internal val ShiftWidgetLabelColor = Color(0xFF757575)
internal val ShiftWidgetActiveColor = Color(0xFF2E7D32)
internal val ShiftWidgetInactiveColor = Color(0xFF1565C0)
private val ShiftWidgetTextColor = Color(0xFF212121)

/** The widget: every placed instance shows the one shift state of the app. */
class ShiftWidget : GlanceAppWidget() {
  override val stateDefinition: GlanceStateDefinition<*> = ShiftStatusWidget.StateDefinition

  override suspend fun provideGlance(context: Context, id: GlanceId) {
    provideContent {
      val state = currentState<Preferences>()
      ShiftWidgetContents(
        state[ShiftStatusWidget.IS_RUNNING] ?: false,
        state[ShiftStatusWidget.SHIFT_ID]?.startsWith("local-") == true,
        state[ShiftStatusWidget.SHIFT_STARTED_AT] ?: 0L
      )
    }
  }

  companion object {
    /** Shows no running shift on every placed widget; called once the app has dropped its local shift. */
    suspend fun update(context: Context) {
      ShiftStatusWidget.updateState(context, isRunning = false, shiftStartedAt = 0L, shiftId = null)
    }
  }
}

/** Receives the system's widget broadcasts for [ShiftWidget]. */
class ShiftWidgetReceiver : GlanceAppWidgetReceiver() {
  override val glanceAppWidget: GlanceAppWidget = ShiftWidget()
}

/**
 * The widget card: a running shift shows since when it runs ("офлайн" while it only has a local
 * id, not yet the server's); otherwise that no shift runs.
 */
@Composable
internal fun ShiftWidgetContents(isRunning: Boolean, isLocal: Boolean, shiftStartedAt: Long) {
  val title = if (isRunning) "На смене" else "Смена не начата"
  val subtitle = if (!isRunning) "Откройте приложение, чтобы начать" else {
    val since = DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochMilli(shiftStartedAt).atZone(ZoneId.systemDefault()))
    if (isLocal) "с $since · офлайн" else "с $since"
  }
  Box(modifier = GlanceModifier.fillMaxSize().background(Color.White).padding(16.dp), contentAlignment = Alignment.Center) {
    ShiftWidgetCardContent(title, ShiftWidgetTextColor, subtitle, isRunning)()
  }
}

/** The status chip's text. */
@Composable
internal fun ShiftStatusLabel(active: Boolean) {
  Text(
    if (active) "Открыть смену" else "Начать смену",
    style = TextStyle(color = ColorProvider(Color.White), fontSize = 14.sp, fontWeight = FontWeight.Bold)
  )
}
