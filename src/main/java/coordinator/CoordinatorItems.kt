package coordinator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The fixed pieces of the coordinator's lists. */
object CoordinatorItems {
    val createTaskLabel: @Composable RowScope.() -> Unit = { Text("Создать") }
}
