package coordinator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The fixed labels of the coordinator's form fields and buttons. */
object UiState {
    val firstLabel: @Composable () -> Unit = { Text("Название") }
    val secondLabel: @Composable () -> Unit = { Text("Описание") }
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Добавить") }
}
