package app.ui.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A document's two actions side by side: "Прочитать" runs [onRead], "Принять" [onAccept]. */
@Composable
fun ReadAcceptActions(onRead: () -> Unit, onAccept: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedButton(onClick = onRead, modifier = Modifier.weight(1f)) { Text("Прочитать") }
        Button(onClick = onAccept, modifier = Modifier.weight(1f)) { Text("Принять") }
    }
}
