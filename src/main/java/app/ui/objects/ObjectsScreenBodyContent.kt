package app.ui.objects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The new object's form inside ObjectsScreenContent's card: name, description and code (the order
 * createObjectAction takes them), "Отмена" ([onDismiss]) and "Создать" ([onCreate]), which needs a name.
 */
class ObjectsScreenBodyContent(
    private val enabled: Boolean,
    private val name: MutableState<String>,
    private val description: MutableState<String>,
    private val code: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onCreate: (String, String, String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text("Новый объект", modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(
            value = name.value, onValueChange = { name.value = it }, enabled = enabled, singleLine = true,
            label = { Text("Название") }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        OutlinedTextField(
            value = description.value, onValueChange = { description.value = it }, enabled = enabled,
            label = { Text("Описание") }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        OutlinedTextField(
            value = code.value, onValueChange = { code.value = it }, enabled = enabled, singleLine = true,
            label = { Text("Код") }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        Spacer(Modifier.height(8.dp))
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss, enabled = enabled) { Text("Отмена") }
            Button(
                onClick = { onCreate(name.value, description.value, code.value) },
                enabled = enabled && name.value.isNotBlank(),
            ) { Text("Создать") }
        }
    }
}
