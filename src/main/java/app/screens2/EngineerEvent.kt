package app.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** What the engineer does to a task from its card: take an open one, complete one in progress. */
sealed class EngineerEvent {
    data class StartTask(val taskId: String) : EngineerEvent()
    data class DoneTask(val taskId: String) : EngineerEvent()
}

/** The texts of the engineer's task card buttons. */
object LambdaSpecAlt {
    val startTaskContent: @Composable RowScope.() -> Unit = { Text("Взять") }
    val completeTaskContent: @Composable RowScope.() -> Unit = { Text("Завершить") }
}
