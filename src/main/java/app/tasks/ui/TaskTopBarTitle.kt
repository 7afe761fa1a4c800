package app.tasks.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The tasks screen's top bar title. */
object TaskTopBarTitle {
    val content: @Composable () -> Unit = { Text("Задачи") }
}
