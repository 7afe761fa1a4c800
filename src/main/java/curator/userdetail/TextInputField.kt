package curator.userdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The task editor's input: the fields of [onCreate] and a cancel button that runs [onDismiss]. */
@Composable
internal fun TextInputField(onDismiss: () -> Unit, onCreate: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        UserDetailContent.newTaskLabel()
        onCreate()
        TextButton(onClick = onDismiss) { Text("Отмена") }
    }
}
