package app.installer.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** "Начать смену". */
@Composable
fun StartShiftButton(onClick: () -> Unit, modifier: Modifier) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth()) { Text("Начать смену") }
}
