package app.cyrafen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The texts of the day's report sheet. */
object ForemanTab {
    val DoneButtonContent: @Composable RowScope.() -> Unit = { Text("Готово") }
    val MetersPlaceholder: @Composable () -> Unit = { Text("0") }
    val MetersSuffix: @Composable () -> Unit = { Text("п.м.") }
    val CommentLabel: @Composable () -> Unit = { Text("Комментарий (опц.)") }
}
